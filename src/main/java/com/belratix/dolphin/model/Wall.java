package com.belratix.dolphin.model;

import com.belratix.app.model.Cell;

import java.util.ArrayList;

// A wall, one tile position after another: the decoration item id at each position (0: none), and its door if any.
public class Wall
{
    // where customers come in, in board units
    public static class RestaurantDoor
    {
        public int x;
        public int z;

        // in tiles, walking along the floor
        public int distanceTo(Cell cell)
        {
            // 120 board units make a tile. The integer division drops a partial tile, so 250 units
            // away is 2 tiles.
            return (Math.abs(cell.x - x) + Math.abs(cell.z - z)) / 120;
        }
    }

    public ArrayList<Integer> decorations;
    public RestaurantDoor door;

    public int getWidth()
    {
        return decorations.size();
    }

    public int getDecorationItemId(int index)
    {
        // index runs from 0 to getWidth() - 1; one out of range throws.
        return decorations.get(index);
    }

    public void setDecorationItemId(int index, int itemId)
    {
        // Replaces in place, so the wall keeps its width. Setting 0 clears the position.
        decorations.set(index, itemId);
    }
}
