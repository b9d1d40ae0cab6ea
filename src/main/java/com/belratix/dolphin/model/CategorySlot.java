package com.belratix.dolphin.model;

import com.belratix.app.model.GameContext;

// A market category of the game data's "categories" (keyed by category id).
public class CategorySlot
{
    public String imagePath;

    public static CategorySlot loadById(int id)
    {
        // The id is looked up as its decimal string, e.g. 7 as "7".
        return GameContext.instance().categories.get(String.valueOf(id));
    }
}
