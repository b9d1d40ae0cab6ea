/*
 * Dialog listing the cash packs together with the player's cash. The constructor adds no buttons,
 * so refresh() must be called to fill the list, and each call rebuilds it from the game data.
 * Tapping a pack buys it through PurchaseManager and then calls refresh() again, so the cash label
 * is reread from userInfo.
 */
package com.belratix.dolphin.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.util.StringUtil;
import com.belratix.base.view.DialogView;
import com.belratix.dolphin.utilities.PurchaseManager;

// The store of cash packs (the items of appConstants.cashStoreCategory)
public class CashStoreView extends DialogView {

    protected TextView cashLabel;
    protected LinearLayout itemsLayout;

    public CashStoreView(Context context) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(R.layout.cash_store_view, this, true);
        cashLabel = (TextView) findViewById(R.id.cash_label);
        itemsLayout = (LinearLayout) findViewById(R.id.items_layout);
        findViewById(R.id.close_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void refresh() {
        GameContext context = GameContext.instance();
        cashLabel.setText(StringUtil.stringWithAmount(context.userInfo.cash));
        // Clearing first keeps repeated refreshes from stacking duplicate buttons.
        itemsLayout.removeAllViews();
        // Buttons follow the iteration order of items.values(); nothing here sorts them.
        for (final Item item : context.items.values()) {
            if (item.category == context.appConstants.cashStoreCategory) {
                Button packButton = new Button(getContext());
                packButton.setText(item.name);
                packButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is final, so each listener keeps the pack its button was made for.
                        PurchaseManager.instance().buyPack(item.id);
                        refresh();
                    }
                });
                itemsLayout.addView(packButton);
            }
        }
    }
}
