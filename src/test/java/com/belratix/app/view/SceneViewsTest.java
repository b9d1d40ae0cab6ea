/*
 * Checks that the bakery scene, once loaded by the shared game setup, gives its atlas model groups
 * their blend, sort, depth and layer settings, and that a chair cell's view draws a back and a
 * front billboard. The test then cuts the chair item's view textures down to one entry and calls
 * updateFrontBillboard, after which the front billboard must be hidden.
 */
package com.belratix.app.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belratix.app.GameTestSupport;
import com.belratix.app.model.Board;
import com.belratix.app.model.Cell;
import com.belratix.dolphin.drive.BillboardPrimitive;
import com.belratix.dolphin.drive.DriveEngine;
import com.belratix.dolphin.drive.TextureManager;
import com.belratix.dolphin.drive.TextureModelGroup;
import com.belratix.dolphin.drive.geometry.Vertex;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneViewsTest extends GameTestSupport
{
    /**
     * Finds the current scene's model group for a texture file by first asking the texture manager
     * for that file's key; both lookups use static instances, so the scene must already be loaded.
     */
    private static TextureModelGroup group(String textureFile)
    {
        return DriveEngine.currentScene.modelGroupForTexKey(TextureManager.instance.texKeyForTexFile(textureFile));
    }

    @Test
    public void theBakeryShowsItsBackgroundGroupsAndChairsFromTheirViewData()
    {
        assertEquals(238, DriveEngine.currentScene.topGradientColor.b);
        TextureModelGroup props = group("bakery_texture_atlas_01.s8i");
        assertTrue(props.alphaBlend && props.shouldSort && !props.ztest && !props.zwrite);
        assertEquals(-1, props.layer);
        assertEquals(-2, group("bakery_texture_atlas_02.s8i").layer);

        Cell chair = Board.currentBoard().getCell(Vertex.make(4, 0, 5));
        ChairDriveStar view = (ChairDriveStar) chair.associatedView();
        assertEquals("item_501.png", view.backBillboard().getTextureFile());
        assertEquals("item_501_front.png", view.frontBillboard().getTextureFile());
        assertFalse(view.frontBillboard().isHidden());
        // assertArrayEquals compares by position, so billboardList must put the back billboard
        // before the front one.
        assertArrayEquals(new BillboardPrimitive[] { view.backBillboard(), view.frontBillboard() }, view.billboardList());
        // With only the back texture left in the textures list, updateFrontBillboard is expected
        // to hide the front billboard when it reads the view data again.
        chair.getItem().view.put("textures", Arrays.asList("item_501.png"));
        view.updateFrontBillboard();
        assertTrue(view.frontBillboard().isHidden());
    }
}
