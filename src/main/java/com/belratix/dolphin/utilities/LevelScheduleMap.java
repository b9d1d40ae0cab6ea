package com.belratix.dolphin.utilities;

import com.belratix.base.StormHashMap;
import com.belratix.dolphin.model.UserInfo;

import java.util.Map;
import java.util.TreeMap;

// A schedule maps levels ("5") to the value that holds from that level on.
public class LevelScheduleMap
{
    private static TreeMap<Integer, Integer> levels(StormHashMap schedule)
    {
        // Sorted by level number, not key text, so "10" comes after "9".
        TreeMap<Integer, Integer> levels = new TreeMap<Integer, Integer>();
        // Every key must be a decimal level; any other key throws NumberFormatException.
        for (String key : schedule.keySet())
            levels.put(Integer.valueOf(key), schedule.getInt(key));
        return levels;
    }

    public int maxForLevel(int level, StormHashMap schedule)
    {
        // Gives the value of the highest level at or below. With {"1": 10, "5": 20}, level 4 gives
        // 10, level 5 gives 20, and level 0 gives 0.
        Map.Entry<Integer, Integer> entry = levels(schedule).floorEntry(level);
        return entry == null ? 0 : entry.getValue();
    }

    // UserInfo.INVALID_LEVEL when it never increases again
    public int nextIncreaseLevel(int level, StormHashMap schedule)
    {
        // Strictly above: in that schedule, level 4 gives 5, and level 5 gives INVALID_LEVEL.
        Integer next = levels(schedule).higherKey(level);
        return next == null ? UserInfo.INVALID_LEVEL : next;
    }
}
