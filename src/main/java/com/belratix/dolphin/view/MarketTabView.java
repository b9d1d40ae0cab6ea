/*
 * Builds the market bar from the game's market tabs. refresh recreates one button per tab. showTab
 * records the chosen index, highlights that tab's button, rebuilds the item buttons for its
 * category and sets the factory-limit overlay. Tapping an item button passes its id to the game
 * activity and puts the activity in market mode. refresh, showTab and both update methods share
 * selectedTab, which must be a valid index into marketTabs before either update runs.
 */
package com.belratix.dolphin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belratix.app.R;
import com.belratix.app.activity.GameActivity;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.activity.CallCenter;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.util.StringUtil;
import com.belratix.dolphin.model.MarketTab;
import com.belratix.dolphin.model.UserItem;

import java.util.List;

// The game screen's market bar: a tab per market tab, the tab's items to pick for placing
public class MarketTabView extends LinearLayout {

    protected LinearLayout categoryTabs;
    protected LinearLayout itemsLayout;
    protected View factoryLimitOverlay;
    protected int selectedTab;

    public MarketTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        S8LayoutInflater.getInflater(context).inflate(R.layout.market_tab_view, this, true);
        categoryTabs = (LinearLayout) findViewById(R.id.category_tabs);
        itemsLayout = (LinearLayout) findViewById(R.id.items_layout);
        factoryLimitOverlay = findViewById(R.id.factory_limit_reached_overlay);
    }

    public void refresh() {
        categoryTabs.removeAllViews();
        List<MarketTab> tabs = GameContext.instance().marketTabs;
        for (int i = 0; i < tabs.size(); i++) {
            // The loop index is copied into a final local because the anonymous listener can only
            // capture final values; this gives each button its own index.
            final int index = i;
            Button tab = new Button(getContext());
            tab.setText(tabs.get(i).name);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            categoryTabs.addView(tab);
        }
        // Applies the remembered tab again, so a refresh keeps the selection and its highlight on
        // the rebuilt buttons.
        showTab(selectedTab);
    }

    // the game points at a tab (the counters when none is free): the bar shows on it
    public void selectTab(int index) {
        showTab(index);
        // The tab is shown first, then the game activity switches to market-tab mode.
        CallCenter.getGameActivity().setMode(GameActivity.MODE_MARKET_TAB);
    }

    public void showTab(int index) {
        selectedTab = index;
        // Only the button at index is selected; an index past the button count leaves none
        // highlighted.
        for (int i = 0; i < categoryTabs.getChildCount(); i++) {
            categoryTabs.getChildAt(i).setSelected(i == index);
        }
        updateItemViews();
        updateFactoryOverlay();
    }

    // the unlocked, unrotated items of the tab's category: stored ones with their count, others with their cost
    public void updateItemViews() {
        itemsLayout.removeAllViews();
        GameContext context = GameContext.instance();
        int category = context.marketTabs.get(selectedTab).category;
        for (final Item item : context.items.values()) {
            // Keeps items in the tab's category that the player's level unlocks, and only the
            // unrotated form of each, so an item with four rotations gets one button; a level 1
            // player sees minLevel 1 items but not minLevel 2.
            if (item.category == category && item.minLevel <= context.userInfo.getLevel() && item.getUnrotatedItemId() == item.id) {
                UserItem stored = context.storedItems.get(String.valueOf(item.id));
                Button itemButton = new Button(getContext());
                // A stored item with count 3 reads "name x3"; when none is stored, or the count is
                // 0, the formatted cost shows instead.
                itemButton.setText(item.name + (stored != null && stored.count > 0 ? " x" + stored.count : " " + StringUtil.stringWithAmount(item.cost)));
                itemButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameActivity gameActivity = CallCenter.getGameActivity();
                        gameActivity.setCurrentItemId(item.id);
                        gameActivity.setMarketMode();
                    }
                });
                itemsLayout.addView(itemButton);
            }
        }
    }

    public void updateFactoryOverlay() {
        // The overlay shows only on the appliance tab, and only while the board already holds the
        // most factories allowed.
        boolean full = GameContext.instance().marketTabs.get(selectedTab).category == Item.APPLIANCE && BoardManager.instance().hasMaxFactories();
        factoryLimitOverlay.setVisibility(full ? VISIBLE : INVISIBLE);
    }
}
