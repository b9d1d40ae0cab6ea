package com.belratix.dolphin.view;

import android.content.Context;

import com.belratix.app.R;
import com.belratix.base.view.MessageDialogView;

// A message dialog in the redeem look (dialogType "RedeemDialogView")
public class RedeemDialogView extends MessageDialogView {

    /**
     * Only the layout differs from MessageDialogView.
     */
    public RedeemDialogView(Context context) {
        super(context, R.layout.redeem_dialog_view);
    }
}
