package com.belratix.dolphin.model;

import com.belratix.app.model.BoardManager;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.dolphin.drive.DriveEngine;
import com.belratix.dolphin.drive.geometry.CGPoint;
import com.belratix.dolphin.drive.geometry.Vertex;

// Wall decorations: wall type 1 is wall x (its slots at z = -1), 2 is wall z (at x = -1).
public class WallFeatureManager
{
    private static WallFeatureManager instance;

    public static WallFeatureManager instance()
    {
        if (instance == null)
            instance = new WallFeatureManager();
        return instance;
    }

    // like any sold item, a decoration pays back a quarter of its cash cost
    public boolean sellWallDecoration(int position, int wallType)
    {
        Wall wall = BoardManager.instance().wall(wallType);
        // When no item loads for the slot's id, nothing is changed, paid or sent.
        Item item = Item.loadById(wall.getDecorationItemId(position));
        if (item == null)
            return false;
        wall.setDecorationItemId(position, 0);
        GameContext game = GameContext.instance();
        // Rounded down: cost 250 pays 62.
        game.userInfo.cash += item.cost / 4;
        ChangeEvent.SellCell e = new ChangeEvent.SellCell();
        e.time = game.now();
        // The server gets the slot as a board position. Slot 3 of wall x is (360, -120), and slot
        // 3 of wall z is (-120, 360). Any type but 1 counts as wall z.
        e.x = wallType == 1 ? position * 120 : -120;
        e.z = wallType == 1 ? -120 : position * 120;
        e.itemId = item.id;
        game.addChangeEvent(e);
        return true;
    }

    // a tap at the walls' corner: the wall on the screen side of the corner the point is on
    public int wallTypeForWallIntersection(CGPoint point)
    {
        // The corner and one unit along x, on screen, give the screen direction of the x axis.
        CGPoint corner = DriveEngine.currentScene.screenCoordinatesForVertex(Vertex.make(0, 0, 0));
        CGPoint alongX = DriveEngine.currentScene.screenCoordinatesForVertex(Vertex.make(1, 0, 0));
        // A tap on the same side as that direction, or right at the corner, picks wall x (1);
        // otherwise wall z (2).
        return (point.x - corner.x) * (alongX.x - corner.x) >= 0 ? 1 : 2;
    }
}
