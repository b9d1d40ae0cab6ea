/*
 * The user's mastery standing for one item: its level and progress. It has a no-argument
 * constructor and one that sets all three fields.
 */
package com.belratix.dolphin.model;

public class UserItemMastery
{
    public int itemId;
    public int masteryLevel;
    public int masteryProgress;

    public UserItemMastery()
    {
    }

    public UserItemMastery(int itemId, int level, int progress)
    {
        this.itemId = itemId;
        masteryLevel = level;
        masteryProgress = progress;
    }
}
