/*
 * Builds the game screen and drives it. A full-screen touch view at the bottom of the layout sends
 * finger-up positions to GameInputHandler, and the HUD buttons open other activities or switch
 * modes. The first onResume starts login; loginCompleted then shows GameContext's board, adds the
 * promotion button, refreshes the market bar and HUD, and starts GameController's loop, which exit
 * stops. visit and goHome swap the shown board between a neighbor's and the player's own, and
 * showBoard tears down the old board's cell views before drawing the new ones. The mode field, set
 * through setMode, decides which bars show and what the placement queries return.
 */
package com.belratix.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.app.controllers.GameController;
import com.belratix.app.controllers.InputHandling.Cursor;
import com.belratix.app.controllers.InputHandling.GameInputHandler;
import com.belratix.app.model.Board;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.app.view.BackgroundSceneDriveStar;
import com.belratix.app.view.ItemDetailsView;
import com.belratix.base.StormApiRequestDelegate;
import com.belratix.base.StormHashMap;
import com.belratix.base.promotion.view.PromotionButtonView;
import com.belratix.base.service.AuthenticationManager;
import com.belratix.base.util.StringUtil;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.view.ConnectionErrorDialogView;
import com.belratix.dolphin.StormApi;
import com.belratix.dolphin.activity.S8Activity;
import com.belratix.dolphin.activity.SocialActivity;
import com.belratix.dolphin.controllers.InputHandling.SelectionHelper;
import com.belratix.dolphin.drive.DriveEngine;
import com.belratix.dolphin.drive.DriveModel;
import com.belratix.dolphin.drive.geometry.CGPoint;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.UserInfo;
import com.belratix.dolphin.view.MarketTabView;

import java.util.List;

// The bakery: logs in, then shows the board with its HUD and runs the game loop
public class GameActivity extends S8Activity {

    // controller modes (see RestaurantSelectionHandler / ActionTransitions)
    public static final int MODE_NONE = 0;
    /**
     * The values skip numbers because they index ActionTransitions' action table: MODE_PLACE 6
     * leads to action 7 (place a bought item), MODE_UNSTORE 9 to action 10 (place a stored item),
     * and MODE_MARKET_TAB 10 to action 0.
     */
    public static final int MODE_PLANT = 1;
    public static final int MODE_PLACE = 6;
    public static final int MODE_UNSTORE = 9;
    public static final int MODE_MARKET_TAB = 10;

    /**
     * GameInputHandler reads this field directly; writing it without setMode would skip the bar
     * visibility updates.
     */
    public int mode = MODE_NONE;
    public MarketTabView marketTabView;
    /**
     * The item being placed; the wall and ground placement queries look it up by this id.
     */
    protected int currentItemId;
    protected RelativeLayout rootView;
    protected ItemDetailsView itemDetailsView;
    protected PromotionButtonView promotionButtonView;
    protected TextView cashLabel;
    protected TextView favorLabel;
    protected TextView levelLabel;
    protected View infoMessageView;
    protected TextView infoMessageLabel;
    protected View storageButton;
    /**
     * This stays null until the first showBoard; onResume uses that to tell whether the HUD has
     * anything to show yet.
     */
    protected Board shownBoard;
    /**
     * The player's own board, saved on leaving it for a neighbor's; goHome puts it back.
     */
    protected Board homeBoard;
    /**
     * Makes login run once per activity instance rather than on every resume.
     */
    private boolean loginStarted;
    /**
     * One shared instance, so showInfoMessage can cancel a pending hide with removeCallbacks
     * before posting a new one.
     */
    private final Runnable hideInfoMessage = new Runnable() {
        @Override
        public void run() {
            infoMessageView.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.game_activity_misavik, null);
        // Added at index 0, so it lies beneath every HUD view; the HUD views take their touches
        // first and this view gets the rest.
        View boardView = new View(this);
        boardView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event counts as a tap, at the point where the finger left the
                // screen.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    GameInputHandler.instance().handleTap(event.getX(), event.getY());
                }
                // Returning true for every event, ACTION_DOWN included, is what makes Android
                // deliver the later ACTION_UP of the same gesture to this view.
                return true;
            }
        });
        rootView.addView(boardView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootView);

        cashLabel = (TextView) findViewById(R.id.cash_button);
        favorLabel = (TextView) findViewById(R.id.favor_button);
        levelLabel = (TextView) findViewById(R.id.level_button);
        infoMessageView = findViewById(R.id.info_message_view);
        infoMessageLabel = (TextView) findViewById(R.id.info_message_label);
        storageButton = findViewById(R.id.storage_button);
        marketTabView = (MarketTabView) findViewById(R.id.market_tab_view);
        findViewById(R.id.market_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GameActivity.this, MarketActivity.class));
            }
        });
        findViewById(R.id.gift_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GameActivity.this, GiftActivity.class));
            }
        });
        findViewById(R.id.social_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GameActivity.this, SocialActivity.class));
            }
        });
        findViewById(R.id.home_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
        findViewById(R.id.edit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From market tab mode this goes back to no mode; from any other mode, placement
                // included, it goes to market tab mode.
                setMode(mode == MODE_MARKET_TAB ? MODE_NONE : MODE_MARKET_TAB);
            }
        });
        // Added after the layout, so it draws above the HUD views.
        itemDetailsView = new ItemDetailsView(this);
        rootView.addView(itemDetailsView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as coming back from the market or gift screens, only refresh the
        // HUD, and only once a board is shown.
        if (!loginStarted) {
            loginStarted = true;
            login();
        } else if (shownBoard != null) {
            refreshHud();
        }
    }

    @Override
    public void onBackPressed() {
        // exit runs only when ViewUtil does not report the press as handled.
        if (!ViewUtil.handleBackPressed()) {
            exit();
        }
    }

    protected void login() {
        AuthenticationManager.instance().loginToAccount(null);
    }

    // AppBase.completedLoginApiCall hands the login answer here; GameContext already holds its gameData
    public void loginCompleted(StormHashMap result) {
        // Both flags are cleared before success is checked, so a failed login leaves neither set.
        ViewUtil.setProcessing(false);
        AuthenticationManager.instance().setIsLoggingIn(false);
        if (!result.getBoolean("success")) {
            // The dialog's retry calls login again, and nothing else happens until that answer
            // arrives.
            new ConnectionErrorDialogView(this, new Runnable() {
                @Override
                public void run() {
                    login();
                }
            }).show();
            return;
        }
        showBoard(GameContext.instance().board);
        // The button is created only once, so a repeated login does not add a second one.
        if (promotionButtonView == null) {
            promotionButtonView = new PromotionButtonView(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rootView.addView(promotionButtonView, lp);
        }
        promotionButtonView.showPromotionButton(true);
        marketTabView.refresh();
        refreshHud();
        // The loop starts last, after the HUD views are filled, because each tick calls
        // refreshHud. start removes any pending tick before posting, and a timer with the same
        // name replaces the old one, so a second login does not double the loop.
        GameController.instance().start();
    }

    // the scene shows the background and the board's cells; those of a board shown before leave it
    protected void showBoard(Board board) {
        // The old board's cell views are deallocated before the switch; on the first call there is
        // no old board.
        if (shownBoard != null) {
            for (Cell cell : shownBoard.getCells()) {
                cell.associatedView().dealloc();
            }
        }
        shownBoard = board;
        // The foreign check reads GameContext, so GameContext's board must already be the one
        // being shown; visit's server answer and goHome's assignment both set it before this runs.
        boolean foreign = GameContext.instance().isCurrentBoardForeign();
        // A neighbor's board hides the tool menu and shows the home button; the player's own board
        // shows the opposite.
        findViewById(R.id.tool_menu_view).setVisibility(foreign ? View.GONE : View.VISIBLE);
        findViewById(R.id.home_button).setVisibility(foreign ? View.VISIBLE : View.GONE);
        // Clearing the selection and resetting the mode keeps a selection or placement from
        // carrying over to the new board.
        itemDetailsView.setCell(null);
        setMode(MODE_NONE);
        // A fresh background scene with a new DriveModel is built for every board shown.
        new BackgroundSceneDriveStar(new DriveModel());
        for (Cell cell : board.getCells()) {
            cell.refreshView();
        }
    }

    // a neighbor's bakery: the server's gameData brings their foreignProfileInfo and board in place of the player's
    // (no server: the connection-error dialog, whose "Try Again" visits again)
    public void visit(final String name) {
        // homeBoard is saved only while at home, so going from one neighbor straight to another
        // keeps the player's own board as home.
        if (!GameContext.instance().isCurrentBoardForeign()) {
            homeBoard = GameContext.instance().board;
        }
        StormHashMap parameters = new StormHashMap();
        parameters.put("name", name);
        StormApi.instance().asyncCallMethod("getForeignBoard", parameters, new StormApiRequestDelegate() {
            @Override
            public void apiCalledWithResult(StormHashMap result) {
                if (result.getBoolean("success")) {
                    showBoard(GameContext.instance().board);
                } else if (result.getBoolean("connectionError")) {
                    new ConnectionErrorDialogView(GameActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            visit(name);
                        }
                    }).show();
                } else {
                    ViewUtil.showAlert(result);
                }
            }
        });
    }

    public void goHome() {
        // The foreign profile is cleared and the board restored before showBoard runs, because
        // showBoard decides what is foreign from GameContext.
        GameContext.instance().foreignProfileInfo = null;
        GameContext.instance().board = homeBoard;
        showBoard(homeBoard);
    }

    public void refreshHud() {
        UserInfo userInfo = GameContext.instance().userInfo;
        // GameController's tick also calls this, so the labels follow the user info.
        cashLabel.setText(StringUtil.stringWithAmount(userInfo.cash));
        favorLabel.setText(StringUtil.stringWithAmount(userInfo.favorAmount));
        levelLabel.setText(String.valueOf(userInfo.getLevel()));
        itemDetailsView.refresh();
    }

    public void exit() {
        // The loop is stopped before finish; otherwise the main-looper ticks would keep reposting
        // after the activity ends.
        GameController.instance().stop();
        finish();
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public void setCurrentItemId(int itemId) {
        currentItemId = itemId;
    }

    // the market bar shows in market tab mode, and stays while its picks are placed
    public void setMode(int mode) {
        this.mode = mode;
        // Only market tab mode and no mode touch the market bar; plant, place and unstore modes
        // leave it as it was.
        if (mode == MODE_MARKET_TAB) {
            marketTabView.setVisibility(View.VISIBLE);
        } else if (mode == MODE_NONE) {
            marketTabView.setVisibility(View.GONE);
        }
        // The storage button shows only in MODE_UNSTORE; every other mode hides it.
        storageButton.setVisibility(mode == MODE_UNSTORE ? View.VISIBLE : View.GONE);
    }

    /**
     * Despite its name, this enters MODE_PLACE (action 7), not market tab mode.
     */
    public void setMarketMode() {
        setMode(MODE_PLACE);
    }

    public void setPlantMode() {
        setMode(MODE_PLANT);
    }

    public boolean marketTabVisible() {
        return marketTabView.getVisibility() == View.VISIBLE;
    }

    /**
     * This checks the bar's visibility, not mode, so it stays true in place or plant mode entered
     * from market tab mode while the bar still shows.
     */
    public boolean isMarketTabMode() {
        return marketTabVisible();
    }

    public boolean isPlacingWallItems() {
        Item item = Item.loadById(currentItemId);
        // This is true only in place or unstore mode with a wall decoration as the current item.
        // If loadById returns null, the answer is false.
        return (mode == MODE_PLACE || mode == MODE_UNSTORE) && item != null && item.isWallDecoration();
    }

    public boolean isPlacingGroundTile() {
        Item item = Item.loadById(currentItemId);
        return (mode == MODE_PLACE || mode == MODE_UNSTORE) && item != null && item.isGroundTile();
    }

    public void displayStateHideStorageItemButton() {
        storageButton.setVisibility(View.GONE);
    }

    public ItemDetailsView getItemDetailsView() {
        return itemDetailsView;
    }

    // type 1 is an error; the message hides after `seconds`
    public void showInfoMessage(String message, int type, int seconds) {
        infoMessageLabel.setText(message);
        // Any type other than 1 shows in white.
        infoMessageLabel.setTextColor(type == 1 ? Color.RED : Color.WHITE);
        infoMessageView.setVisibility(View.VISIBLE);
        // Cancelling the pending hide gives the new message its full time. For example, a 2-second
        // message shown 1 second into a 5-second one hides 2 seconds later, not at the first
        // message's deadline.
        infoMessageView.removeCallbacks(hideInfoMessage);
        // The multiplication is done in long; with 0 seconds, the hide runs on the next pass of
        // the looper.
        infoMessageView.postDelayed(hideInfoMessage, seconds * 1000L);
    }

    // amountsAndIcons: amount, drawable id, amount, drawable id...; floats "+amount icon" up from a board point
    public void showAnimatedLabel(List<Long> amountsAndIcons, Vertex point) {
        final LinearLayout label = new LinearLayout(this);
        // Entries are read in pairs while i+1 < size, so a trailing unpaired amount is ignored;
        // [50, icon] gives a single "+50" followed by the icon.
        for (int i = 0; i + 1 < amountsAndIcons.size(); i += 2) {
            TextView amount = new TextView(this);
            amount.setText("+" + StringUtil.stringWithAmount(amountsAndIcons.get(i)));
            ImageView icon = new ImageView(this);
            // The second entry of each pair is a drawable resource id held as a Long and narrowed
            // to int.
            icon.setImageResource(amountsAndIcons.get(i + 1).intValue());
            label.addView(amount);
            label.addView(icon);
        }
        // The board point becomes screen coordinates through the current scene, then serves as the
        // label's left and top margins.
        CGPoint p = DriveEngine.currentScene.screenCoordinatesForVertex(point);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins((int) p.x, (int) p.y, 0, 0);
        rootView.addView(label, lp);
        AnimationSet animation = new AnimationSet(true);
        // Over 1500 ms the label rises 100 pixels while fading from fully opaque to invisible.
        animation.addAnimation(new TranslateAnimation(0, 0, 0, -100));
        animation.addAnimation(new AlphaAnimation(1, 0));
        animation.setDuration(1500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted to run after the current callback rather than taking the
                // view out of the hierarchy inside its own animation-end callback.
                label.post(new Runnable() {
                    @Override
                    public void run() {
                        rootView.removeView(label);
                    }
                });
            }
        });
        label.startAnimation(animation);
    }

    // a confirmed market suggestion (RestaurantSelectionHandler cached its cell): on an empty spot (the cursor's
    // phantom) the market of what goes there, on an idle stove its cookbook
    public void showMarketFromPlowed() {
        // RestaurantSelectionHandler must have cached the cell before this call. For a phantom
        // cell, the cursor is detached first, which deallocates the phantom's view, and the market
        // opens with EXTRA_FROM_PLOWED set.
        Cell cell = SelectionHelper.instance().cachedCellForMarket;
        if (cell.phantom) {
            Cursor.instance().setAttachedCell(null);
            startActivity(new Intent(this, MarketActivity.class).putExtra(MarketActivity.EXTRA_FROM_PLOWED, true));
        } else {
            showContractActions(cell);
        }
    }

    // an idle stove's cookbook; a recipe picked there starts on the stove
    public void showContractActions(Cell cell) {
        // When canShowMarket is false nothing opens. Otherwise the cell goes into the same
        // SelectionHelper slot that showMarketFromPlowed reads, and then ProductionActivity
        // starts.
        if (cell.canShowMarket()) {
            SelectionHelper.instance().cachedCellForMarket = cell;
            startActivity(new Intent(this, ProductionActivity.class));
        }
    }

    // market tab mode: a tapped item of the player's own board can be sold or stored
    public void showCellActions(Cell cell) {
        // A new overlay is inflated on each call; both buttons act on the tapped cell and then
        // hide the overlay.
        View actions = getLayoutInflater().inflate(R.layout.item_modify_view, null);
        actions.findViewById(R.id.sell_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoardManager.instance().sellCell(cell);
                ViewUtil.hideOverlay(actions);
            }
        });
        actions.findViewById(R.id.storage_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoardManager.instance().storeCell(cell);
                ViewUtil.hideOverlay(actions);
            }
        });
        ViewUtil.showOverlay(actions, this);
    }

    public void showConstructableActionsIfNeeded(Cell cell) {
        // Only a cell under construction gets a 2-second, non-error message; for any other cell
        // nothing happens.
        if (cell.isUnderConstruction()) {
            showInfoMessage(cell.getItem().name + " is under construction", 0, 2);
        }
    }

    public void marketViewDidClose() {
        // The HUD is refreshed as soon as the market closes, so spent cash shows at once instead
        // of on the next tick.
        refreshHud();
    }
}
