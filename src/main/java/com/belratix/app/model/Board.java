package com.belratix.app.model;

import com.belratix.dolphin.drive.geometry.Rect;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.model.BoardFeature;
import com.belratix.dolphin.model.UserExpansion;
import com.belratix.dolphin.model.Wall;
import com.belratix.dolphin.model.WallFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

// The bakery floor: width and height in board units (120 to a tile), the placed cells, the walls.
public class Board {
    // the tiles beside one, in board units, in the order of the rotations of a chair facing them: 0 +x, 1 +z, 2 -x, 3 -z
    private static final int[] SIDE_X = { 120, 0, -120, 0 }, SIDE_Z = { 0, 120, 0, -120 };

    /**
     * In board units: 1200 is ten tiles.
     */
    public int width;
    public int height;
    public ArrayList<Cell> cells = new ArrayList<Cell>();
    public ArrayList<BoardFeature> features = new ArrayList<BoardFeature>();
    public HashMap<String, UserExpansion> userExpansions = new HashMap<String, UserExpansion>();

    public static Board currentBoard() {
        return GameContext.instance().board;
    }

    // in tiles
    public Rect boundingBox() {
        Rect rect = new Rect();
        // 1200 units wide gives 10 tiles.
        rect.width = width / 120.0f;
        rect.height = height / 120.0f;
        return rect;
    }

    public List<Cell> getCells() {
        return cells;
    }

    public void addCell(Cell cell) {
        cells.add(cell);
        cell.refreshView();
    }

    // the cell and its view leave the board
    public void removeCell(Cell cell) {
        cells.remove(cell);
        // Removed from the list first, then its view is freed.
        cell.associatedView().dealloc();
    }

    // the cell covering a point given in tiles
    public Cell getCell(Vertex point) {
        // Floor, not round, so any point inside a tile lands in it: 2.5 tiles is 300 units.
        return getCell((int)Math.floor(point.x * 120), (int)Math.floor(point.z * 120));
    }

    public Cell getCell(int x, int z) {
        // The first cell in list order whose item covers the point; null on empty floor.
        for (Cell cell : cells)
            if (cell.covers(x, z))
                return cell;
        return null;
    }

    public Cell getExactCell(int x, int z, int itemId) {
        // Only a cell with exactly this origin and item, not one that merely covers the point.
        for (Cell cell : cells)
            if (cell.x == x && cell.z == z && cell.itemId == itemId)
                return cell;
        return null;
    }

    public int hostTableCount() {
        int count = 0;
        for (Cell cell : cells)
            if (cell.getItem().isHostTable())
                count++;
        return count;
    }

    public BoardFeature boardFeatureForType(BoardFeature.FeatureType type) {
        for (BoardFeature feature : features)
            if (feature.featureType() == type)
                return feature;
        return null;
    }

    public Wall.RestaurantDoor door() {
        // The walls feature must exist. The door on the x wall wins; null when neither wall has
        // one.
        WallFeature walls = (WallFeature)boardFeatureForType(BoardFeature.FeatureType.WALL_FEATURE_TYPE);
        return walls.wallx().door != null ? walls.wallx().door : walls.wallz().door;
    }

    // the side of the tile at (x, z), in board units, with a table (the first, as a chair's rotation); -1 when none
    public int sideWithTable(int x, int z) {
        // Only the first table found counts, checked in the order +x, +z, -x, -z.
        for (int side = 0; side < 4; side++) {
            Cell cell = getCell(x + SIDE_X[side], z + SIDE_Z[side]);
            if (cell != null && cell.getItem().isTable())
                return side;
        }
        return -1;
    }

    // {chair, table}: each chair with a table beside it, the seats nearest the door first
    public List<Cell[]> tablesWithChairs(final Wall.RestaurantDoor door) {
        List<Cell[]> seats = new ArrayList<Cell[]>();
        for (Cell chair : cells) {
            // A chair is tested from its origin, so a chair at (240, 360) looks at (360, 360)
            // first.
            int side = chair.getItem().isChair() ? sideWithTable(chair.x, chair.z) : -1;
            if (side >= 0)
                seats.add(new Cell[] { chair, getCell(chair.x + SIDE_X[side], chair.z + SIDE_Z[side]) });
        }
        // Collections.sort is stable, so seats at equal distance keep board order.
        Collections.sort(seats, new Comparator<Cell[]>() {
            @Override
            public int compare(Cell[] a, Cell[] b) {
                return door.distanceTo(a[0]) - door.distanceTo(b[0]);
            }
        });
        // Every seat is listed, taken or reserved or not.
        return seats;
    }

    public Cell bank() {
        // The first bank in list order, or null.
        for (Cell cell : cells)
            if (cell.getItem().category == Item.BANK)
                return cell;
        return null;
    }
}
