/*
 * The promotion menu view inflates its layout, wires the close button, and feeds a list adapter.
 * refresh pulls the ad list from the game context's "menu" dictionary under the key "ads" and
 * redraws the list. Closing goes back through the PromotionButtonView that created the menu.
 * launch opens an ad's url in whatever app handles it.
 */
package com.belratix.base.promotion.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.belratix.app.R;
import com.belratix.base.RootGameContext;
import com.belratix.base.promotion.model.PromotionAdMenuItem;
import com.belratix.base.util.S8LayoutInflater;

import java.util.List;

// The cross-promotion menu that slides down from the promotion button
public class PromotionMenuView extends FrameLayout {

    public Button closeButton;
    protected PromotionButtonView promotionButtonView;
    protected PromotionMenuViewAdapter adapter;

    public PromotionMenuView(Context context, PromotionButtonView promotionButtonView) {
        super(context);
        this.promotionButtonView = promotionButtonView;
        S8LayoutInflater.getInflater(context).inflate(R.layout.promotion_menu_view, this, true);
        closeButton = (Button) findViewById(R.id.close_button);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeButtonPressed();
            }
        });
        // The adapter is given this menu so that the rows it builds can call launch on it.
        adapter = new PromotionMenuViewAdapter(context, this);
        ((ListView) findViewById(R.id.promotion_list_table)).setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    public void refresh() {
        // The cast is unchecked: the "ads" entry is assumed to be a list of PromotionAdMenuItem,
        // and a wrong type only fails when an element is read.
        adapter.setupData((List<PromotionAdMenuItem>) RootGameContext.instance().ads.getDictionary("menu").get("ads"));
        adapter.notifyDataSetChanged();
    }

    public void closeButtonPressed() {
        // The button is disabled first so that further taps do nothing while the menu closes;
        // nothing here enables it again.
        closeButton.setEnabled(false);
        promotionButtonView.showPromotionMenu(false, true);
    }

    // opens the promoted app's page
    public void launch(PromotionAdMenuItem item) {
        // An ACTION_VIEW intent with the parsed url. The item view only calls this for items whose
        // url is non-empty.
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
    }
}
