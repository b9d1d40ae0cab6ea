package com.belratix.dolphin.model;

import java.util.ArrayList;

// A collection: found on actions with requiredItemIds ("id" or "category:subcategory", comma separated),
// its items found with their frequencies, and its mastery ranks.
public class Ensemble
{
    public int id;
    public String requiredItemIds;
    public int frequency;
    public ArrayList<Integer> items;
    public ArrayList<Integer> frequencies;
    public ArrayList<EnsembleMastery> masteries;

    public EnsembleMastery getMasteryAtLevel(int level)
    {
        // Levels count from 0. A level at or past the rank count gives null; a negative level
        // throws.
        return level < masteries.size() ? masteries.get(level) : null;
    }
}
