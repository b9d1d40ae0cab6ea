/*
 * Shows a promotion button whose visibility and notification badge come from the "menu" dictionary
 * of the game context's ads, and opens a menu overlay when tapped. On construction it inflates its
 * layout and wires the tap handler. If a repeat delay is configured, it schedules a game-loop
 * timer that starts a frame animation, and each frame schedules the next until the frames run out.
 * A tap disables the view and shows the menu, which slides down; hiding with animation slides it
 * up, tears the menu down and re-enables the button, so the enabled state stops a second menu from
 * opening. refresh replays the last show decision.
 */
package com.belratix.base.promotion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;

import com.belratix.app.R;
import com.belratix.app.activity.GameActivity;
import com.belratix.app.controllers.GameController;
import com.belratix.base.ConfigManager;
import com.belratix.base.RootAppBase;
import com.belratix.base.RootGameContext;
import com.belratix.base.StormHashMap;
import com.belratix.base.activity.S8ActivityBase;
import com.belratix.base.controllers.helpers.GameLoopTimerSelector;
import com.belratix.base.promotion.model.PromotionAdMenuItem;
import com.belratix.base.util.S8LayoutInflater;
import com.belratix.base.util.ViewUtil;
import com.belratix.base.view.Refreshable;
import com.belratix.base.view.S8ImageView;
import com.belratix.dolphin.AppBase;

import java.util.Iterator;
import java.util.List;

public class PromotionButtonView extends FrameLayout implements Refreshable {

    /**
     * Created lazily on first show and set to null whenever the menu is hidden, so a non-null
     * value means a menu overlay is live.
     */
    protected PromotionMenuView promotionMenuView;
    protected Button promotionButton;
    protected Button promotionNotificationButton;
    public S8ImageView promotionImageView;

    /**
     * Sum of notification bubbles across launchable ads, recomputed only when the ads list
     * reference changes.
     */
    protected int notificationCount;
    /**
     * Final show decision from the last showPromotionButton call, after it was forced false for
     * missing or empty ads; refresh replays it.
     */
    protected boolean wasStorm8ButtonShown;
    /**
     * Compared by reference, not by contents, so recounting is skipped only when the very same
     * list object comes back.
     */
    private List<PromotionAdMenuItem> cachedApps;

    /**
     * Passed as the name argument to GameLoopTimerSelector.timerSelector for the per-frame and
     * starting timers.
     */
    private static final String timerNameForRepeating = "PromotionButtonView.animate()";
    private static final String timerNameForStarting = "PromotionButtonView.setupButton()";

    //Constructor
    public PromotionButtonView(Context context) {
        super(context);
        this.init();
    }

    //Constructor with attributes
    public PromotionButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    //Initializes views
    protected void init() {
        // Attaching to this FrameLayout puts the inflated children under it, so the findViewById
        // calls below can find them.
        S8LayoutInflater.getInflater(this.getContext()).inflate(R.layout.promotion_button_view, this, true);
        this.promotionNotificationButton = (Button) this.findViewById(R.id.promotion_notification_button);
        this.promotionImageView = (S8ImageView) this.findViewById(R.id.promotion_image_view);
        this.promotionButton = (Button) this.findViewById(R.id.promotion_button);
        // Without the main button, no tap handler is attached and no animation timer is set up.
        if (this.promotionButton != null) {
            this.promotionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promotionButtonTapped(view);
                }
            });
            this.setupButton();
        }
    }

    //private method
    private void setupButton(){
        // Any failure reading the config, such as a missing dictionary or key, is swallowed, so
        // the button still works without animation.
        try {
            StormHashMap menuDict = RootGameContext.instance().ads.getDictionary("menu");
            int animationDelay = menuDict.getInt("animationRepeatDelay");
            // animationDelay is passed as both numeric timer arguments; zero or less schedules
            // nothing.
            if(animationDelay > 0) {
                GameController.instance().addGameLoopTimerSelector(
                        GameLoopTimerSelector.timerSelector(PromotionButtonView.timerNameForStarting, new Runnable() {
                            @Override
                            public void run() {
                                // Each firing restarts the animation at frame 0.
                                animate(0);
                            }
                        }, animationDelay, animationDelay, true));
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    //public method
    public void animate(final int frame) {
        // Only high-end devices animate; on others the image is left as it is.
        boolean isHighEnd = ConfigManager.instance().boolValue(ConfigManager.IS_HIGH_END_DEVICE);
        // Exceptions, such as a missing frames array or a frame that is not a String, end the
        // animation silently.
        try {
            if (isHighEnd) {
                StormHashMap menuDict = RootGameContext.instance().ads.getDictionary("menu");
                List<?> frames = menuDict.getArray("animationFrames");
                // Past the last frame, for example frame 3 with three URLs, the static button
                // drawable is restored and no timer is scheduled, which ends the chain.
                if (frame >= frames.size()) {
                    this.promotionImageView.setImageResource(R.drawable.crosspromo_storm8_button);
                } else {
                    this.promotionImageView.setImageUrl((String) frames.get(frame));
                    // An interval of zero or less shows only the current frame and stops.
                    float interval = menuDict.getFloat("nextFrameInterval");
                    if (interval > 0) {
                        // Frame 0 schedules frame 1, frame 1 schedules frame 2, and so on until
                        // the bounds check above ends it.
                        final int nextFrame = frame + 1;
                        GameController.instance().addGameLoopTimerSelector(GameLoopTimerSelector.timerSelector(
                                PromotionButtonView.timerNameForRepeating, new Runnable() {
                            @Override
                            public void run() {
                                animate(nextFrame);
                            }
                        }, interval, 0.0, true));
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    //public overriden method of interface Refreshable
    @Override
    public void refresh() {
        // showPromotionButton re-reads the ads, so a replayed true can still become false if the
        // list is now empty or missing.
        this.showPromotionButton(this.wasStorm8ButtonShown);
    }

    //public action method to handle a tap
    public synchronized void promotionButtonTapped(View view) {
        // The view stays disabled until the menu is hidden, so repeated taps while it is open do
        // nothing.
        if(this.isEnabled()) {
            this.setEnabled(false);
            this.showPromotionMenu(true, true);
        }
    }

    //public method to be called when showing/hiding promotion menu
    public void showPromotionMenu(boolean show, boolean animate){
        // The menu is shown only while the current activity is a GameActivity.
        if(show && AppBase.instance().currentActivity() instanceof GameActivity) {
            // An existing menu is reused; it is refreshed on each show so it reflects the current
            // ads.
            if(this.promotionMenuView == null) {
                this.promotionMenuView = new PromotionMenuView(this.getContext(), this);
            }
            this.promotionMenuView.refresh();
            ViewUtil.showOverlay(this.promotionMenuView);
        }
        // Animations also require a GameActivity; in any other activity only the non-animated hide
        // branch below can run.
        if(animate && AppBase.instance().currentActivity() instanceof GameActivity) {
            if(show) {
                Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.promotion_slide_down);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The menu's close button is enabled only once the slide-down has
                        // finished.
                        PromotionButtonView.this.promotionMenuView.closeButton.setEnabled(true);
                    }
                });
                this.promotionMenuView.setAnimation(animation);
            } else {
                Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.promotion_slide_up_out);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        RootAppBase.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Order matters: hide the overlay, re-enable the button, unbind
                                // the menu's drawables, then drop the reference so the next show
                                // builds a fresh menu.
                                ViewUtil.hideOverlay(PromotionButtonView.this.promotionMenuView);
                                PromotionButtonView.this.setEnabled(true);
                                S8ActivityBase.unbindDrawables(PromotionButtonView.this.promotionMenuView);
                                PromotionButtonView.this.promotionMenuView = null;
                                System.gc();
                            }
                        });
                    }
                });
                this.promotionMenuView.setAnimation(animation);
            }
        } else if (!show && this.promotionMenuView != null) {
            this.setEnabled(true);
            ViewUtil.hideOverlay(this.promotionMenuView);
            this.promotionMenuView = null;
        }
    }

    //public method to be called when showing/hiding promotion button
    public void showPromotionButton(boolean show) {
        //decide if the promotion menu button will be shown or not
        List<PromotionAdMenuItem> actualApps = null;
        try {
            // A null ads list makes size() throw, and the catch then forces the button hidden.
            RootGameContext context = (RootGameContext) (ConfigManager.instance().getValue(ConfigManager.C_GAME_CONTEXT));
            StormHashMap menuDict = context.ads.getDictionary("menu");
            actualApps = (List<PromotionAdMenuItem>)menuDict.get("ads");
            // An empty ads list also hides the button.
            if (actualApps.size() == 0) {
                show = false;
            }
        } catch (Exception e) {
            show = false;
        }

        // Stored after those overrides, so refresh never shows a button for missing ads.
        this.wasStorm8ButtonShown = show;

        //Decide if the notification button should be shown or not
        boolean showNotification = false;
        if (show) {
            // A new list object triggers a recount; the same object reuses notificationCount.
            if (this.cachedApps != actualApps) {
                this.cachedApps = actualApps;

                // sum up notifications
                int count = 0;
                if (this.cachedApps != null) {
                    Iterator<?> iterator = this.cachedApps.iterator();
                    while (iterator.hasNext()) {
                        PromotionAdMenuItem menuItem = (PromotionAdMenuItem) iterator.next();
                        // Only launchable items count: bubbles of 2 and 3 where the second is not
                        // launchable give 2.
                        if (menuItem.launchable()) {
                            count += menuItem.notificationBubble;
                        }
                    }
                }
                this.notificationCount = count;

                // At zero the badge text is left stale, but the badge is hidden below, so it is
                // never seen.
                if (count > 0 && this.promotionNotificationButton != null) {
                    this.promotionNotificationButton.setText(String.valueOf(count));
                }
            }

            // Uses the stored count so that an unchanged list still shows its badge.
            if (this.notificationCount > 0) {
                showNotification = true;
            }
        }

        if (this.promotionNotificationButton != null) {
            // INVISIBLE rather than GONE keeps the badge's layout space.
            this.promotionNotificationButton.setVisibility((showNotification) ? VISIBLE : INVISIBLE);
        }
        this.setVisibility(show ? VISIBLE : INVISIBLE);
        // An open menu follows the button's visibility.
        if (this.promotionMenuView != null) {
            this.promotionMenuView.setVisibility((show) ? VISIBLE : INVISIBLE);
        }
    }
}
