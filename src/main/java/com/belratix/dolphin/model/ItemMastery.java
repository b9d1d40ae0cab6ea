package com.belratix.dolphin.model;

// One mastery rank of an item: the points it takes and its rewards.
public class ItemMastery
{
    public int masteryThreshold;
    public int rewardCash;
    public int rewardExperience;
    public int rewardItemId;
    public int rewardFavorPoints;
    public int rewardRecurringPercent;
}
