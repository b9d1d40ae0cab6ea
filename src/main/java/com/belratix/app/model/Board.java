package com.belratix.app.model;

import com.belratix.dolphin.drive.geometry.Rect;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.BoardFeature;
import com.belratix.dolphin.model.UserExpansion;
import com.belratix.dolphin.model.Wall;
import com.belratix.dolphin.model.WallFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

// The bakery floor: width and height in board units (120 to a tile), the placed cells, the walls.
public class Board
{
    public int width;
    public int height;
    public ArrayList<Cell> cells = new ArrayList<Cell>();
    public ArrayList<BoardFeature> features = new ArrayList<BoardFeature>();
    public HashMap<String, UserExpansion> userExpansions = new HashMap<String, UserExpansion>();

    public static Board currentBoard()
    {
        return GameContext.instance().board;
    }

    // in tiles
    public Rect boundingBox()
    {
        Rect rect = new Rect();
        rect.width = width / 120.0f;
        rect.height = height / 120.0f;
        return rect;
    }

    public List<Cell> getCells()
    {
        return cells;
    }

    public void addCell(Cell cell)
    {
        cells.add(cell);
        cell.refreshView();
    }

    // the cell and its view leave the board
    public void removeCell(Cell cell)
    {
        cells.remove(cell);
        cell.associatedView().dealloc();
    }

    // the cell covering a point given in tiles
    public Cell getCell(Vertex point)
    {
        return getCell((int)Math.floor(point.x * 120), (int)Math.floor(point.z * 120));
    }

    public Cell getCell(int x, int z)
    {
        for (Cell cell : cells)
        {
            Item item = cell.getItem();
            if (x >= cell.x && x < cell.x + item.width && z >= cell.z && z < cell.z + item.height)
                return cell;
        }
        return null;
    }

    public Cell getExactCell(int x, int z, int itemId)
    {
        for (Cell cell : cells)
            if (cell.x == x && cell.z == z && cell.itemId == itemId)
                return cell;
        return null;
    }

    public int hostTableCount()
    {
        int count = 0;
        for (Cell cell : cells)
            if (cell.getItem().isHostTable())
                count++;
        return count;
    }

    public BoardFeature boardFeatureForType(BoardFeature.FeatureType type)
    {
        for (BoardFeature feature : features)
            if (feature.featureType() == type)
                return feature;
        return null;
    }

    public Wall.RestaurantDoor door()
    {
        WallFeature walls = (WallFeature)boardFeatureForType(BoardFeature.FeatureType.WALL_FEATURE_TYPE);
        return walls.wallx().door != null ? walls.wallx().door : walls.wallz().door;
    }

    // {chair, table}: each chair with a table beside it, the seats nearest the door first
    public List<Cell[]> tablesWithChairs(final Wall.RestaurantDoor door)
    {
        List<Cell[]> seats = new ArrayList<Cell[]>();
        for (Cell chair : cells)
        {
            if (!chair.getItem().isChair())
                continue;
            for (int[] side : new int[][] { { 120, 0 }, { 0, 120 }, { -120, 0 }, { 0, -120 } })
            {
                Cell table = getCell(chair.x + side[0], chair.z + side[1]);
                if (table != null && table.getItem().isTable())
                {
                    seats.add(new Cell[] { chair, table });
                    break;
                }
            }
        }
        Collections.sort(seats, (a, b) -> door.distanceTo(a[0]) - door.distanceTo(b[0]));
        return seats;
    }

    public Cell bank()
    {
        for (Cell cell : cells)
            if (cell.getItem().category == Item.BANK)
                return cell;
        return null;
    }
}
