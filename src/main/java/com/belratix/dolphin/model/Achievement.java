package com.belratix.dolphin.model;

import com.belratix.app.model.GameContext;

import java.util.ArrayList;

// An achievement of the game data: its ranks in order; an item-count achievement counts the items of
// itemCategory (and itemSubcategory, 0: any) on the board.
public class Achievement
{
    public int achievementType;
    public String name;
    public int itemCategory;
    public int itemSubcategory;
    public ArrayList<AchievementRank> ranks;

    public static Achievement achievementForType(int type)
    {
        // The type is the key in the game data's achievements.
        return GameContext.instance().achievements.get(type);
    }

    public int type()
    {
        return achievementType;
    }

    // rank 1 is the first
    public AchievementRank achievementRank(int rank)
    {
        // Out of range, 0 included, gives null: with 3 ranks, rank 3 is ranks.get(2) and rank 4 is
        // null.
        return rank >= 1 && rank <= ranks.size() ? ranks.get(rank - 1) : null;
    }

    public boolean isItemCountAchievement()
    {
        // Category 0 marks an achievement that counts no items.
        return itemCategory != 0;
    }

    public boolean isItemCounted(int category, int subcategory)
    {
        return category == itemCategory && (itemSubcategory == 0 || subcategory == itemSubcategory);
    }
}
