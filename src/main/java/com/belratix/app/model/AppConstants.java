/*
 * Inherits every constant from AppGameConstants and adds none.
 */
package com.belratix.app.model;

import com.belratix.dolphin.model.AppGameConstants;

public class AppConstants extends AppGameConstants {
}
