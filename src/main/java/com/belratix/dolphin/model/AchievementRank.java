/*
 * One rank of an achievement: the count it needs, and the cash, favor points and experience that
 * applyRewards adds to the player.
 */
package com.belratix.dolphin.model;

import com.belratix.app.model.GameContext;

public class AchievementRank
{
    public int threshold;
    public int rewardCash;
    public int rewardFavorPoints;
    public int rewardExperience;

    public void applyRewards()
    {
        UserInfo userInfo = GameContext.instance().userInfo;
        userInfo.cash += rewardCash;
        userInfo.favorAmount += rewardFavorPoints;
        // Cash and favor points are added to the fields directly, while experience goes through
        // setExperience.
        userInfo.setExperience(userInfo.experience + rewardExperience);
    }
}
