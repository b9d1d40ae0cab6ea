/*
 * Table adapter for the promotion menu: one section with one row per ad, plus an account settings
 * row at the top when multi-device login is enabled both in config and for the user. setupData
 * supplies the ad list. Each row view is reused when convertView has the matching type, and every
 * ad row gets the menu view as its action delegate.
 */
package com.belratix.base.promotion.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belratix.app.model.GameContext;
import com.belratix.base.ConfigManager;
import com.belratix.base.promotion.model.PromotionAdMenuItem;
import com.belratix.base.view.TableViewAdapter;
import com.belratix.base.view.components.S8AccountSettingItemView;

import java.util.List;

class PromotionMenuViewAdapter extends TableViewAdapter {

    /**
     * Null until setupData is called; a null list yields zero rows.
     */
    private List<PromotionAdMenuItem> _menuData;
    private Context context;
    private PromotionMenuView promotionMenuView;

    PromotionMenuViewAdapter(Context context, PromotionMenuView promotionMenuView) {
        super();
        this.context = context;
        this.promotionMenuView = promotionMenuView;
    }

    public void setupData(List<PromotionAdMenuItem> promotionAds) {
        _menuData = promotionAds;
    }

    // TableViewAdapter overrides
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected int getSections() {
        return 1;
    }

    @Override
    protected int getRows(int intSection) {
        int rows = 0;

        // add one extra row for the account settings item
        if (ConfigManager.instance().boolValue(ConfigManager.C_MULTI_DEVICE_LOGIN) && GameContext.instance().userInfo.isMultiDeviceEnabled) {
            // With both flags on, four ads give five rows; with no data the result is 0, not 1, so
            // the account row is not shown alone.
            rows = (null != _menuData) ? _menuData.size()+1 : 0;
        }
        else {
            rows = (null != _menuData) ? _menuData.size() : 0;
        }

        return rows;
    }

    @Override
    protected View getHeader(int section, View convertView, ViewGroup parent) {
        // Headers are blank placeholder views.
        View v = null;
        if (convertView == null) {
            v = new View(this.context);
        } else {
            v = convertView;
        }
        return v;
    }

    @Override
    protected View getView(int section, int row, View convertView, ViewGroup parent) {
        View v;

        int adRow = row;

        // This must match the condition in getRows, since it decides whether row 0 is the account
        // row and whether ad rows shift down by one.
        if (ConfigManager.instance().boolValue(ConfigManager.C_MULTI_DEVICE_LOGIN) && GameContext.instance().userInfo.isMultiDeviceEnabled) {
            // Ad rows after the account row map to row minus one, capped at the last ad index: row
            // 5 with four ads maps to index 3.
            if (row == 0) {
                // Reused only when convertView is an account item; its account info is refreshed
                // on every bind.
                S8AccountSettingItemView settingItemView = (convertView != null && convertView instanceof S8AccountSettingItemView) ?
                        (S8AccountSettingItemView) convertView :
                        new S8AccountSettingItemView(this.context);
                settingItemView.refreshAccountInfo();
                v = settingItemView;
                return v;
            }
            //make sure that we don't fail if the number of rows suddenly changed
            adRow = Math.min(row-1, _menuData.size()-1);
        }

        // Ad row views are reused the same way, and setup rebinds them to the ad at adRow.
        PromotionMenuItemView promotionMenuItemView = (convertView != null && convertView instanceof PromotionMenuItemView) ?
                (PromotionMenuItemView)convertView :
                new PromotionMenuItemView(this.context);

        promotionMenuItemView.setup(_menuData.get(adRow));
        // Reassigned on every bind because a reused view may come from any row.
        promotionMenuItemView.actionDelegate = this.promotionMenuView;
        v = promotionMenuItemView;

        return v;
    }

}
