/*
 * Grants small rewards tied to a board spot, either experience or one collectible item, and floats
 * a label there through the game activity. One lazily created instance serves every caller.
 * isEnabled reads the per-type switch in the app constants, while addReward grants without
 * checking it.
 */
package com.belratix.dolphin.controllers.InputHandling;

import com.belratix.app.R;
import com.belratix.app.model.BoardManager;
import com.belratix.app.model.Cell;
import com.belratix.app.model.GameContext;
import com.belratix.base.activity.CallCenter;
import com.belratix.dolphin.drive.geometry.Rect;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.UserInfo;

import java.util.Arrays;

public class InteractiveReward {

    public enum RewardType {
        Experience,
        Collection
    }

    private static InteractiveReward instance = null;

    public static InteractiveReward instance() {
        if (instance == null)
            instance = new InteractiveReward();
        return instance;
    }

    // appConstants.rewardEnableFlags holds one bit per reward type
    public boolean isEnabled(RewardType type) {
        // Experience (ordinal 0) is bit 1 and Collection (ordinal 1) is bit 2: flags 3 enable
        // both, flags 2 only Collection.
        return (GameContext.instance().appConstants.rewardEnableFlags & (1 << type.ordinal())) != 0;
    }

    public void addReward(RewardType type, int amountOrItemId, Cell cell) {
        addReward(type, amountOrItemId, cell.getPoint());
    }

    public void addReward(RewardType type, int itemId, Rect rect) {
        // Uses the rectangle's corner as a ground point: x stays x, y becomes z, and the height is
        // 0.
        addReward(type, itemId, Vertex.make(rect.x, 0, rect.y));
    }

    // grants the reward and floats its label over the point: experience adds the amount, a collectible goes to storage
    private void addReward(RewardType type, int amountOrItemId, Vertex point) {
        // A long, so it can share the label list with the amount.
        long icon;
        long amount = amountOrItemId;
        if (type == RewardType.Experience) {
            UserInfo userInfo = GameContext.instance().userInfo;
            userInfo.setExperience(userInfo.experience + amountOrItemId);
            icon = R.drawable.exp_small;
        } else {
            BoardManager.instance().storeItem(amountOrItemId);
            // The label shows 1 for a collectible, because amountOrItemId held an item id, not a
            // count.
            amount = 1;
            icon = R.drawable.collectible_thumb;
        }
        // The label data is [amount, icon], e.g. 25 experience gives [25, exp_small].
        CallCenter.getGameActivity().showAnimatedLabel(Arrays.asList(amount, icon), point);
    }
}
