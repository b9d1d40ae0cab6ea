package com.belratix.dolphin.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.base.util.S8LayoutInflater;

// The bubble over a board item: its name and, when details show, its state
public abstract class ItemDetailsViewBase extends RelativeLayout {

    protected Cell cell;
    protected boolean onlyDetails; // the name alone, without the state line
    protected TextView visitorNameLabel;
    protected TextView nameLabel;
    protected TextView percentLabel;

    public ItemDetailsViewBase(Context context) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.item_details_view, this, true);
        nameLabel = (TextView) findViewById(R.id.name_label);
        percentLabel = (TextView) findViewById(R.id.percentage_label);
        visitorNameLabel = (TextView) findViewById(R.id.visitor_name_label);
        // The bubble stays hidden until a non-null cell is set.
        setVisibility(INVISIBLE);
    }

    protected abstract int getLayoutWidth();

    protected abstract int getLayoutHeight();

    protected abstract void updatePosition();

    protected abstract void refreshData();

    // the state shows on the player's own board; visitors see names only
    protected boolean detailsShouldShow() {
        return !GameContext.instance().isCurrentBoardForeign();
    }

    // shows the bubble over a cell; null hides it
    public void setCell(Cell cell) {
        this.cell = cell;
        refresh();
    }

    /**
     * Order matters. onlyDetails is set before refreshData reads it, and the bubble is shown only
     * after its data and position are updated.
     */
    public void refresh() {
        if (cell == null) {
            setVisibility(INVISIBLE);
            return;
        }
        // This is true on a foreign board, where only names show.
        onlyDetails = !detailsShouldShow();
        refreshData();
        updatePosition();
        setVisibility(VISIBLE);
    }
}
