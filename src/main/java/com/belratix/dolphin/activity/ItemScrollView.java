/*
 * Lays out a market's current items in one horizontal row and treats each view-width of scrolling
 * as a page. setAdapter rebuilds the row from the market's currentItemList and sizes, then jumps
 * to a page. Every page change, whether from a scroll or a call, goes through showPage, which
 * writes the market's currentPage and updates the PageControl. The market is known only after
 * setAdapter, so scroll events before that change no page; pageControl is assigned by the market
 * activity.
 */
package com.belratix.dolphin.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

// The paged row of a market's items; a page is the view's width
public class ItemScrollView extends HorizontalScrollView {

    protected final LinearLayout itemsLayout;
    protected MarketActivityBase market;
    protected PageControl pageControl;

    public ItemScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        addView(itemsLayout);
    }

    // lays out the market's current items with its sizes (dp), slides them in with `animation` (0: none), shows `page`
    public void setAdapter(MarketActivityBase market, int page, int animation) {
        this.market = market;
        float dp = getResources().getDisplayMetrics().density;
        itemsLayout.removeAllViews();
        // Market sizes are in dp and are scaled by the screen density here; the row gets no bottom
        // padding.
        itemsLayout.setPadding((int) (market.getContentPaddingLeft() * dp), (int) (market.getContentPaddingTop() * dp),
                (int) (market.getContentPaddingRight() * dp), 0);
        for (Object item : market.currentItemList) {
            // Each item is getItemWidth dp wide and fills the row's height, e.g. 100 dp at density
            // 2 gives 200 px, with the spacing as a right margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (market.getItemWidth() * dp), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.rightMargin = (int) (market.getHorizontalSpacing() * dp);
            itemsLayout.addView(market.itemViewFor(item), lp);
        }
        if (animation != 0) {
            itemsLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), animation));
        }
        // Jumps without animation, so the new list opens directly on the requested page.
        scrollToPage(page, false);
    }

    public void scrollToPage(int page, boolean animated) {
        if (animated) {
            smoothScrollTo(page * getWidth(), 0);
        } else {
            scrollTo(page * getWidth(), 0);
        }
        showPage(page);
    }

    protected int numberOfPages() {
        // Ceiling division of the row's width by one page: a 650 px row in a 300 px view gives
        // (650 + 299) / 300 = 3 pages; before layout (width 0) it counts 1 page.
        return getWidth() == 0 ? 1 : (itemsLayout.getWidth() + getWidth() - 1) / getWidth();
    }

    protected void showPage(int page) {
        market.currentPage = page;
        if (pageControl != null) {
            pageControl.setPage(page, numberOfPages());
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (market != null && getWidth() > 0) {
            // Rounds to the nearest page: x = 160 in a 300 px view gives (160 + 150) / 300 = page
            // 1.
            showPage((x + getWidth() / 2) / getWidth());
        }
    }
}
