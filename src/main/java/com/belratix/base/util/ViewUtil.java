/*
 * Keeps a stack of overlay views laid over activity windows, plus a separate set of overlays
 * routed through a bound OnTopService for always-on-top display. showOverlay and hideOverlay are
 * the paths that add and remove entries. The back, confirm and is...Showing helpers treat the
 * last-added entry as the topmost one. changeOverlaysOwnerIfNeeded records the current activity
 * and, for activities listed in AppConfig, moves every window overlay onto it; showOverlay relies
 * on that record when choosing a host. showOverlay, hideOverlay and the bulk operations are
 * synchronized on the class, while the queries and key handlers are not.
 */
package com.belratix.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.belratix.app.AppConfig;
import com.belratix.base.RootAppBase;
import com.belratix.base.StormHashMap;
import com.belratix.base.activity.CallCenter;
import com.belratix.base.promotion.view.PromotionMenuView;
import com.belratix.base.view.ConnectionErrorDialogView;
import com.belratix.base.view.DialogView;
import com.belratix.base.view.MandatoryDialogView;
import com.belratix.base.view.MessageDialogView;
import com.belratix.base.view.ProcessingView;
import com.belratix.dolphin.AppBase;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ViewUtil {

    public static int dontShowDialogsUntil = 0;

    /**
     * Last activity passed to changeOverlaysOwnerIfNeeded, read by showOverlay to decide which
     * window hosts a new overlay; it stays null until that method first runs.
     */
    private static Activity currentActivity;

    /**
     * Overlays attached to an activity window, in the order shown; the last entry counts as the
     * topmost for the back, confirm and is...Showing checks.
     */
    private static List<View> showingOverlays = new LinkedList<View>();
    /**
     * Overlays handed to OnTopService instead of a window; hideOverlay looks here first to choose
     * which removal path to take.
     */
    private static List<View> showingOverlaysAlwaysOnTop = new LinkedList<View>();

    /**
     * Set by the binding callback and cleared when the service disconnects, so the next
     * always-on-top call binds again.
     */
    private static OnTopService onTopService = null;

    /**
     * Uses the application context of the game activity, so the service binding is made against
     * the application rather than a single activity.
     */
    private static Context context() {
        return CallCenter.getGameActivity().getApplicationContext();
    }

    /**
     * Binding is asynchronous, so callers pass the work that needs the service as callback; it is
     * posted to the UI thread once onServiceConnected stores the instance. When a service is
     * already held nothing happens and the callback is not run.
     */
    private static void initOnTopService(final Runnable callback) {
        if (onTopService == null) {
            Context context = context();
            context.bindService(new Intent(context, OnTopService.class), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    ViewUtil.onTopService = ((OnTopService.LocalBinder)service).getService();
                    if (callback != null)
                        RootAppBase.runOnUiThread(callback);
                }
                @Override
                public void onServiceDisconnected(ComponentName className) {
                    ViewUtil.onTopService = null;
                }
            }, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Looks only at the topmost overlay, so an error dialog lying under another overlay reports
     * false.
     */
    public static boolean isConnectionErrorShowing() {
        return ((showingOverlays.size() > 0) &&
                (showingOverlays.get(showingOverlays.size() - 1) instanceof ConnectionErrorDialogView));
    }

    public static boolean isProcessingShowing() {
        return ((showingOverlays.size() > 0) &&
                (showingOverlays.get(showingOverlays.size() - 1) instanceof ProcessingView));
    }

    /**
     * Drops list entries for overlays whose context is not the game activity, but keeps
     * non-dismissable mandatory dialogs. Only the list entry goes; the view's parent is not
     * touched here.
     */
    public synchronized static void popAllOverlays() {

        Iterator<View> it = showingOverlays.iterator();

        while (it.hasNext()) {
            View view = it.next();

            if (view instanceof MandatoryDialogView && ((MandatoryDialogView)view).isDismissable() == false) {
                // because we can not dismiss mandatory dialogs
            } else if (view.getContext() == CallCenter.getGameActivity()) {
                // this view belongs to the current Activity
            } else {
                it.remove();
            }

        }

    }

    /**
     * Acts on the topmost overlay only and returns true whenever any overlay is listed, so the
     * press counts as handled even when a ProcessingView ignores it. A non-dismissable mandatory
     * dialog or a connection error exits the game activity instead of closing.
     */
    public static boolean handleBackPressed() {
        if (showingOverlays.size() <= 0) {
            return false;
        }

        // Signal that the back button was pressed if we are showing any dialogs.

        int location = showingOverlays.size() - 1;
        View view = showingOverlays.get(location);

        if (view instanceof ProcessingView) {
            // can't exit
        } else if (view instanceof MandatoryDialogView) {
            if (((MandatoryDialogView)view).isDismissable()) // if it's not mandatory
                ((MandatoryDialogView)view).dismiss();
            else
                CallCenter.getGameActivity().exit();
        } else if (view instanceof ConnectionErrorDialogView) {
            CallCenter.getGameActivity().exit();
        } else if (view instanceof DialogView) {
            ((DialogView)view).dismiss();
        } else if (view instanceof PromotionMenuView) {
            ((PromotionMenuView)view).closeButtonPressed();
        } else {
            // Overlays of no listed type, such as S8AccountConfirmationView, are simply detached
            // and unlisted.
            hideOverlay(view);
        }

        return true;

    }
    
    /**
     * Confirm counterpart of handleBackPressed: a topmost message dialog gets its main button, a
     * connection error retries, and any other overlay type is left alone while true is still
     * returned.
     */
    public static boolean handleConfirmPressed() {
    	if (showingOverlays.size() <= 0) {
    		return false;
    	}
		int location = showingOverlays.size() - 1;
		View view = showingOverlays.get(location);
		if (view instanceof MessageDialogView) {
			((MessageDialogView)view).mainButtonClicked();
		} else if (view instanceof MandatoryDialogView) {
			if (((MandatoryDialogView)view).isDismissable())
				((MandatoryDialogView)view).dismiss();
			else
				CallCenter.getGameActivity().exit();
		} else if (view instanceof ConnectionErrorDialogView) {
            ((ConnectionErrorDialogView)view).tryAgain();
		}
    	return true;
    }

    public synchronized static void showOverlay(final View overlay){
        showOverlay(overlay, false);
    }

    /**
     * The always-on-top entry is recorded before binding, so a hideOverlay that arrives before the
     * service connects still finds it. Other overlays go to currentActivity when its class is
     * listed in AppConfig, otherwise to the activity the overlay was created with, whose context
     * must then be an Activity. currentActivity must already be set, since shouldGrabDialog
     * dereferences it.
     */
    public synchronized static void showOverlay(final View overlay, boolean alwaysOnTop) {
        if (alwaysOnTop) {
            showingOverlaysAlwaysOnTop.add(overlay);
            if (onTopService == null) {
                initOnTopService(new Runnable() {
                    @Override
                    public void run() {
                        onTopService.show(overlay);
                    }
                });
            } else {
                onTopService.show(overlay);
            }
        } else {
            Activity activity;
            if (shouldGrabDialog(ViewUtil.currentActivity)) {
                activity = ViewUtil.currentActivity;
            } else {
                activity = (Activity)overlay.getContext();
            }
            showOverlay(overlay, activity);
        }
    }

    /**
     * Adds the overlay over the activity content, filling the window, and appends it so it becomes
     * the new topmost entry.
     */
    public synchronized static void showOverlay(final View overlay, Activity activity) {
        activity.getWindow().addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        showingOverlays.add(overlay);
    }

    /**
     * Always-on-top overlays go back through OnTopService, binding first if needed; any other
     * overlay is detached from its parent and removed from showingOverlays.
     */
    public synchronized static void hideOverlay(final View overlay){
        if (showingOverlaysAlwaysOnTop.contains(overlay)) {
            showingOverlaysAlwaysOnTop.remove(overlay);
            if (onTopService == null) {
                initOnTopService(new Runnable() {
                    @Override
                    public void run() {
                        onTopService.hide(overlay);
                    }
                });
            } else {
                onTopService.hide(overlay);
            }
        } else {
            ViewParent parent = overlay.getParent();
            if (parent != null) {
                try {
                    // ViewParent does not declare removeView, so it is found by reflection on the
                    // concrete parent; a failure is only logged, and the list entry is removed
                    // below regardless.
                    Method method = parent.getClass().getMethod("removeView", new Class[]{View.class});
                    method.invoke(parent, overlay);
                } catch (Exception e) {
                    Log.d("Storm8", "can't remove view \"" + overlay.toString() + "\" from its parent", e);
                }
            }

            showingOverlays.remove(overlay);
        }
    }

    public static void setProcessing(boolean state){
        if(state){
            RootAppBase.showProcessing();
        } else {
            RootAppBase.hideProcessing();
        }
    }

    public static boolean showingOverlay() {
        return !showingOverlays.isEmpty();
    }

    /**
     * Scans every listed overlay, not just the top one, and isInstance also matches subclasses of
     * dialogClass.
     */
    public static boolean showingOverlay(Class<? extends Object> dialogClass) {
        for (Object showingOverlay : showingOverlays) {
            if (dialogClass.isInstance(showingOverlay)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list itself, so changes made by callers alter the overlay stack directly.
     */
    public static List<View> getShowingOverlays(){
        return showingOverlays;
    }

    /**
     * Matches the simple class name against the configured list; for example
     * com.example.GameActivity splits on dots, and its last token GameActivity is the one looked
     * up.
     */
    private static boolean shouldGrabDialog(Activity activity) {
        String name = activity.getClass().getName();
        String[] tokens = name.split("\\.");

        List<String> activitiesThatPull = AppConfig.activitiesThatGrabDialogs;
        return activitiesThatPull.contains(tokens[tokens.length - 1]);
    }

    /**
     * Always records activity as current. When it grabs dialogs, every window overlay is detached
     * and then re-added to it in the same order, which keeps the stacking; always-on-top overlays
     * are not moved.
     */
    public synchronized static void changeOverlaysOwnerIfNeeded(Activity activity) {
        ViewUtil.currentActivity = activity;

        if (!shouldGrabDialog(activity)) {
            return;
        }

        // copy, since hideOverlay/showOverlay modify showingOverlays
        List<View> copy = new ArrayList<View>(showingOverlays);
        if (copy != null && copy.size() > 0) {
            for (View overlay : copy) {
                hideOverlay(overlay);
            }
            for (View overlay : copy) {
                showOverlay(overlay, activity);
            }
        }
    }

    /**
     * Walks the view tree. Image views get image and background alpha; groups pass alpha on to
     * each child without changing their own background; other views get background alpha and, for
     * text views, text-colour alpha. alpha is in the range 0–255.
     */
    public static void setAlpha(View view, int alpha) {
        if (view instanceof ImageView) {
            ((ImageView)view).setAlpha(alpha);
            if (view.getBackground() != null) {
                view.getBackground().setAlpha(alpha);
            }
        } else if (view instanceof ViewGroup) {
            int numOfChildren = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < numOfChildren; i++) {
                View child = ((ViewGroup)view).getChildAt(i);
                setAlpha(child, alpha);
            }
        } else {
            if (view.getBackground() != null) {
                view.getBackground().setAlpha(alpha);
            }

            if (view instanceof TextView) {
                TextView label = (TextView)view;
                // Keeps the RGB bits and replaces the top byte, e.g. colour 0xFF336699 with alpha
                // 128 becomes 0x80336699.
                label.setTextColor((label.getCurrentTextColor() & 0x00ffffff) | (alpha << 24));
            }
        }
    }

    /**
     * Used by the touch listener in addTouchFeedback; for image views the background alpha is set
     * here before setAlpha runs.
     */
    static void setAlphaFeedback(View view, int alpha) {
        // Try to set alpha directly on the background of image views
        // This will allow image views and buttons to provide the same
        // interface for updating alpha.
        if (view instanceof ImageView) {
            Drawable background = view.getBackground();
            if (background != null) {
                background.setAlpha(alpha);
            }
        }

        setAlpha(view, alpha);
    }

    /**
     * Dims the view while it is pressed: down gives 128, move 200, and up, cancel, outside or any
     * other action restores 255. Returning false leaves the event to the view's own handlers, so
     * clicks still fire. Replaces any touch listener the view already has; null is ignored.
     */
    public static void addTouchFeedback(View view) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int alphaValue = 255;
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            alphaValue = 128;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            alphaValue = 200;
                            break;
                        case MotionEvent.ACTION_OUTSIDE:
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            alphaValue = 255;
                            break;
                    }
                    ViewUtil.setAlphaFeedback(view, alphaValue);
                    return false;
                }
            });
        }
    }

    /**
     * Window overlays are removed first, then the always-on-top ones through OnTopService.
     */
    public synchronized static void hideAllOverlays() {
        // iterate over copies, since hideOverlay removes from the lists
        for (View view : new ArrayList<View>(showingOverlays)) {
            hideOverlay(view);
        }

        for (View view : new ArrayList<View>(showingOverlaysAlwaysOnTop)) {
            hideOverlay(view);
        }
    }

    /**
     * Builds the dialog on AppBase's current activity. An empty title becomes Alert and an empty
     * message stays empty; both keys must yield non-null strings because length() is called on
     * them. It is not cancelable, so only OK closes it.
     */
    public static void showAlert(StormHashMap values){
        AlertDialog.Builder builder = new AlertDialog.Builder(AppBase.instance().currentActivity());
        builder.setTitle((values.getString("title").length()>0) ? values.getString("title") : "Alert");
        builder.setMessage((values.getString("message").length()>0) ? values.getString("message") : "");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
