/*
 * Renders the page position as a line of text characters, one per page, and remembers the current
 * page.
 */
package com.belratix.dolphin.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// The dots under a paged list, the current page filled
public class PageControl extends TextView {

    protected int currentPage;

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setPage(int page, int numberOfPages) {
        currentPage = page;
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < numberOfPages; i++) {
            // Filled circle for the current page, hollow for the others: page 1 of 3 gives ○●○; a
            // page out of range leaves all hollow.
            dots.append(i == page ? '\u25CF' : '\u25CB');
        }
        setText(dots);
    }
}
