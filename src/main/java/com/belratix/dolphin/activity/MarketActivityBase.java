/*
 * Runs a market screen: binds its layout views, builds one tab button per market tab of the game
 * data, and shows the items of the current category and subcategory as pages in an ItemScrollView.
 * Every refresh path ends in refreshForCategoryHelper, which reloads currentItemList from the
 * game's items and hands it to the scroll view. onResume refreshes, so the list is rebuilt each
 * time the screen returns. currentCategory, currentSubcategory and currentPage are shared by the
 * tabs, subcategory buttons, arrows and scroll view. Subclasses supply the top and left padding
 * and may change item size, view class and what a pick does.
 */
package com.belratix.dolphin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.view.S8ImageButton;
import com.belratix.base.view.S8ImageView;
import com.belratix.dolphin.model.CategorySlot;
import com.belratix.dolphin.model.MarketTab;
import com.belratix.dolphin.view.MarketLockedItemView;

import java.util.ArrayList;
import java.util.TreeMap;

// A paged list of items by category and subcategory; picking one hands it to itemSelected.
// Item views have a (Context) constructor and setItem(Object item).
public abstract class MarketActivityBase extends S8Activity {

    /**
     * Key of the picked item's id in the result intent.
     */
    public static final String EXTRA_ITEM_ID = "itemId";
    /**
     * When this boolean extra is true, onCreate calls setToCropCategory.
     */
    public static final String EXTRA_FROM_PLOWED = "fromPlowed";

    public int currentCategory;
    public int currentSubcategory;
    public int currentPage;
    public boolean viewIsReady;
    public boolean fromActionMenu = true;
    /**
     * Items of the shown category in display order; the scroll view builds one item view per
     * entry.
     */
    public ArrayList<Object> currentItemList = new ArrayList<Object>();
    public S8ImageView titleImageView;
    public View limitExceededOverlay;
    public TextView limitExceededLabel;
    public TextView cashLabel;
    public TextView favorCashLabel;
    public View tutorialSlot1Unlocked;
    public View tutorialSlot3Unlocked;
    public View tutorialSlotContractUnlocked;
    public View tutorialOverlay;
    public View tutorialTopLevelView;
    public View tutorialArrow;
    public View tutorialView;
    public ItemScrollView scrollView;
    public PageControl pageControl;
    public View leftScrollArrow;
    public View rightScrollArrow;
    public S8ImageButton subcategoryAllButton;
    public S8ImageButton subcategory1Button;
    public S8ImageButton subcategory2Button;
    public S8ImageButton subcategory3Button;
    public S8ImageButton subcategory4Button;
    protected LinearLayout categoryTabs;

    protected int layoutId() {
        return R.layout.market_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout from layoutId must hold the scroll view, page control, both arrows and the
        // close button, which are used without null checks; the subcategory buttons and category
        // tabs may be missing.
        setContentView(layoutId());
        titleImageView = (S8ImageView) findViewById(R.id.title_image_view);
        limitExceededOverlay = findViewById(R.id.limit_exceeded_overlay);
        limitExceededLabel = (TextView) findViewById(R.id.limit_exceeded_label);
        cashLabel = (TextView) findViewById(R.id.cash_label);
        favorCashLabel = (TextView) findViewById(R.id.favor_label);
        scrollView = (ItemScrollView) findViewById(R.id.scroll_view);
        pageControl = (PageControl) findViewById(R.id.items_pagecontrol);
        // Gives the scroll view the control it updates on every page change.
        scrollView.pageControl = pageControl;
        leftScrollArrow = findViewById(R.id.left_scroll_button);
        rightScrollArrow = findViewById(R.id.right_scroll_button);
        leftScrollArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps at the first page.
                scrollView.scrollToPage(Math.max(currentPage - 1, 0), true);
            }
        });
        rightScrollArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps at the last page; with an unlaid-out scroll view numberOfPages is 1, so
                // this stays on page 0.
                scrollView.scrollToPage(Math.min(currentPage + 1, scrollView.numberOfPages() - 1), true);
            }
        });
        subcategoryAllButton = bindSubcategoryButton(R.id.subcategory_all_button);
        subcategory1Button = bindSubcategoryButton(R.id.subcategory_1_button);
        subcategory2Button = bindSubcategoryButton(R.id.subcategory_2_button);
        subcategory3Button = bindSubcategoryButton(R.id.subcategory_3_button);
        subcategory4Button = bindSubcategoryButton(R.id.subcategory_4_button);
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forceClose();
            }
        });
        categoryTabs = (LinearLayout) findViewById(R.id.category_tabs);
        if (categoryTabs != null) {
            // One button per tab, tagged with its category so setupCategories can mark the
            // selected one.
            for (final MarketTab tab : GameContext.instance().marketTabs) {
                Button tabButton = new Button(this);
                tabButton.setText(tab.name);
                tabButton.setTag(tab.category);
                tabButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshForCategory(tab.category, 0);
                    }
                });
                categoryTabs.addView(tabButton);
            }
            // Starts on the first tab's category, so a layout with tabs needs at least one market
            // tab in the game data.
            currentCategory = GameContext.instance().marketTabs.get(0).category;
        }
        // Checked after the tab setup, so setToCropCategory works on the first tab's category.
        if (getIntent().getBooleanExtra(EXTRA_FROM_PLOWED, false)) {
            setToCropCategory();
        }
        // Set only once every view is bound and the listeners are attached.
        viewIsReady = true;
    }

    // tagged with its subcategory (0 until one is set); a tap shows that subcategory
    private S8ImageButton bindSubcategoryButton(int id) {
        final S8ImageButton button = (S8ImageButton) findViewById(id);
        if (button != null) {
            // Tag 0 means all subcategories in populateCurrentItemList until a subclass retags the
            // button; the tag is parsed through toString, so an Integer or a numeric String tag
            // both work.
            button.setTag(0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshForCategory(currentCategory, Integer.parseInt(button.getTag().toString()));
                }
            });
        }
        return button;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps category and subcategory, so currentPage also survives the rebuild.
        refresh();
    }

    public abstract float getContentPaddingLeft();

    public abstract float getContentPaddingTop();

    public float getContentPaddingRight() {
        return 0;
    }

    public float getItemWidth() {
        return 100;
    }

    public float getHorizontalSpacing() {
        return 4;
    }

    public Class<? extends View> getDefaultItemViewClass() {
        return MarketItemView.class;
    }

    // an item above the player's level that is not unlocked shows locked
    public Class<? extends View> getItemViewClass(Object item) {
        Item i = (Item) item;
        // E.g. minLevel 10 at player level 7 shows locked unless the item is unlocked; at level 10
        // or higher it shows normally.
        if (i.minLevel > GameContext.instance().userInfo.getLevel() && !i.isUnlocked()) {
            return MarketLockedItemView.class;
        }
        return getDefaultItemViewClass();
    }

    // a view of getItemViewClass(item) showing the item; a tap picks it unless it is locked
    public View itemViewFor(final Object item) {
        try {
            Class<? extends View> viewClass = getItemViewClass(item);
            // The view class needs a public (Context) constructor and a public setItem(Object); if
            // either is missing, the reflection error is rethrown as a RuntimeException.
            View view = viewClass.getConstructor(Context.class).newInstance(this);
            viewClass.getMethod("setItem", Object.class).invoke(view, item);
            // Locked views get no click listener, so they cannot be picked.
            if (!(view instanceof MarketLockedItemView)) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemSelected(((Item) item).id, false);
                    }
                });
            }
            return view;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void refresh() {
        refreshForCategory(currentCategory, currentSubcategory);
    }

    public void refreshForCategory(int category, int subcategory) {
        // The page is reset only on a real change of category or subcategory; refreshing the same
        // ones keeps the current page.
        if (category != currentCategory || subcategory != currentSubcategory) {
            currentPage = 0;
        }
        refreshForCategoryHelper(category, subcategory);
    }

    public void refreshForCategoryHelper(int category, int subcategory) {
        currentCategory = category;
        currentSubcategory = subcategory;
        // setTitleImage skips a missing view or an unknown category slot.
        setTitleImage(titleImageView, CategorySlot.loadById(category));
        currentItemList.clear();
        populateCurrentItemList(category, subcategory);
        setupCategories(category);
        // Animation 0 means no slide-in; the rebuilt row opens on currentPage.
        scrollView.setAdapter(this, currentPage, 0);
    }

    // the category's unrotated items (of the subcategory; 0: all), by id
    public void populateCurrentItemList(int category, int subcategory) {
        currentItemList.clear();
        // The TreeMap copy orders the game's items by ascending id key.
        for (Item item : new TreeMap<Integer, Item>(GameContext.instance().items).values()) {
            // The check that the unrotated id equals the item's own id keeps one entry per item,
            // not one per rotation.
            if (item.category == category && (subcategory == 0 || item.subcategory == subcategory) && item.getUnrotatedItemId() == item.id) {
                currentItemList.add(item);
            }
        }
    }

    // marks the tab of the category shown
    public void setupCategories(int category) {
        if (categoryTabs != null) {
            for (int i = 0; i < categoryTabs.getChildCount(); i++) {
                View tab = categoryTabs.getChildAt(i);
                // The tag holds the boxed category, so equals compares it against the boxed int.
                tab.setSelected(tab.getTag().equals(category));
            }
        }
    }

    public void setTitleImage(S8ImageView titleImageView, CategorySlot category) {
        if (titleImageView != null && category != null) {
            titleImageView.setImageUrl(category.imagePath);
        }
    }

    // opened from an empty spot: the market of what grows there (here: the first tab, all subcategories)
    public void setToCropCategory() {
        // Leaves currentCategory as onCreate set it, the first tab's category.
        currentSubcategory = 0;
    }

    // hands the pick back to the screen that asked for it
    public void itemSelected(int itemId, boolean fromCustomize) {
        // The caller receives RESULT_OK with the id under EXTRA_ITEM_ID, then the screen closes.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ITEM_ID, itemId));
        forceClose();
    }

    public void forceClose() {
        finish();
    }
}
