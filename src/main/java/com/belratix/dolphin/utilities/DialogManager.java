/*
 * Builds and shows a dialog from a map of settings. Both showDialog overloads and the
 * insufficient-cash helpers end in show(), which picks the view class by the map's dialogType and
 * attaches the optional delegate. The insufficient-cash path copies the named dialog's settings
 * and replaces only their description with the formatted missing amount.
 */
package com.belratix.dolphin.utilities;

import android.content.Context;

import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.StormHashMap;
import com.belratix.base.util.ResourceHelper;
import com.belratix.base.util.StringUtil;
import com.belratix.base.view.DialogView;
import com.belratix.base.view.MandatoryDialogView;
import com.belratix.base.view.MessageDialogView;
import com.belratix.dolphin.view.RedeemDialogView;

import java.util.Locale;

// Shows the dialogs described by data: a call result's "dialog", or the game data's named dialogs
public class DialogManager {

    private static DialogManager instance;

    /**
     * Created on first call, without any locking.
     */
    public static DialogManager instance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public void showDialog(Context context, StormHashMap callResult, DialogView.Delegate delegate) {
        StormHashMap info = callResult.getDictionary("dialog");
        // A call result without a dialog entry shows nothing.
        if (info != null) {
            show(context, info, delegate);
        }
    }

    public void showDialog(Context context, String dialogKey) {
        show(context, GameContext.instance().dialogs.getDictionary(dialogKey), null);
    }

    public void showInsufficientCashDialog(Context context, int itemId) {
        // The missing amount is the item's cost minus the user's current cash, cast to int. For
        // example, cost 500 with 320 cash asks for 180.
        showInsufficientCashDialogWithCashNeeded(context, (int) (Item.loadById(itemId).cost - GameContext.instance().userInfo.cash));
    }

    // the named dialog "dialogInsufficientCash" telling the amount missing
    public void showInsufficientCashDialogWithCashNeeded(Context context, int cashNeeded) {
        StormHashMap info = new StormHashMap();
        // Copied into a new map, so the stored named dialog keeps its own description.
        info.putAll(GameContext.instance().dialogs.getDictionary("dialogInsufficientCash"));
        info.put("description", String.format(Locale.ENGLISH, context.getString(ResourceHelper.getString("insufficient_cash_needed")), StringUtil.stringWithAmount(cashNeeded)));
        show(context, info, null);
    }

    // "dialogType" picks the view: MandatoryDialogView, RedeemDialogView, else MessageDialogView
    private void show(Context context, StormHashMap info, DialogView.Delegate delegate) {
        String type = info.getString("dialogType");
        DialogView view;
        if ("MandatoryDialogView".equals(type)) {
            view = new MandatoryDialogView(context, info);
        } else {
            MessageDialogView message = "RedeemDialogView".equals(type) ? new RedeemDialogView(context) : new MessageDialogView(context);
            // Both message views are filled through init, while the mandatory view takes the map
            // in its constructor.
            message.init(info);
            view = message;
        }
        // delegate is null on the named-dialog and insufficient-cash paths.
        view.setDelegate(delegate);
        view.show();
    }
}
