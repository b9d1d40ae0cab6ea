package com.belratix.dolphin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.belratix.app.GameTestSupport;
import com.belratix.app.R;
import com.belratix.app.activity.ProductionActivity;
import com.belratix.app.model.GameContext;
import com.belratix.app.view.CollectionFoundDialogView;
import com.belratix.base.util.ViewUtil;
import com.belratix.dolphin.controllers.InputHandling.SelectionHelper;
import java.nio.ByteBuffer;
import java.util.List;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The rule: h = HMAC-SHA256(key: user id, data: version + time + action + x + z + itemId + secondaryItemId).
// Ensemble 1 (requires 1001, 1002 or category 10:2; frequency 50 of 100) is picked when the int of bytes
// h[6] & 0x7f, h[4], h[2], h[0] mod 100 < 50; then the int of h[7] & 0x7f, h[5], h[3], h[1] mod 100 picks
// its part by frequencies 50/30/20: 1301 below 50, 1302 below 80, else 1303.
@RunWith(RobolectricTestRunner.class)
public class CollectionManagerTest extends GameTestSupport
{
    private GameContext context;

    @Before
    public void startBakery()
    {
        context = GameContext.instance();
    }

    private static int partByRule(String data, int userId) throws Exception
    {
        Mac mac = Mac.getInstance("HmacSHA256");
        // The key is the user id in decimal text.
        mac.init(new SecretKeySpec(String.valueOf(userId).getBytes(), "HmacSHA256"));
        byte[] h = mac.doFinal(data.getBytes());
        // Masking h[7] with 0x7f clears the sign bit, so the big-endian int is non-negative and %
        // 100 gives 0 to 99.
        int part = ByteBuffer.wrap(new byte[] { (byte) (h[7] & 0x7f), h[5], h[3], h[1] }).getInt() % 100;
        // Frequencies 50/30/20 act as cumulative bounds: 0-49 gives 1301, 50-79 gives 1302 and
        // 80-99 gives 1303.
        return part < 50 ? 1301 : part < 80 ? 1302 : 1303;
    }

    // version 3 of user 7 at (x, x)
    private static int found(ChangeEvent.CellChange e, int time, int x, int itemId)
    {
        // User id 7 and version 3 are fixed so the hash input is known; z always equals x.
        GameContext.instance().userInfo.id = 7;
        e.version = 3;
        e.time = time;
        e.x = x;
        e.z = x;
        e.itemId = itemId;
        CollectionManager.instance().selectCollectibleItem(e);
        // A result of 0 means nothing was found.
        return e.collectionItemId;
    }

    private static ChangeEvent.CellChange cooking(int recipeId)
    {
        ChangeEvent.StartFactoryContract e = new ChangeEvent.StartFactoryContract();
        e.secondaryItemId = recipeId;
        return e;
    }

    private int stored(int itemId)
    {
        UserItem item = context.storedItems().get(String.valueOf(itemId));
        // An item that is not stored counts as 0.
        return item == null ? 0 : item.count;
    }

    @Test
    public void cookingARecipeFindsThePartPickedByTheHmacRule() throws Exception
    {
        // With frequency 100 the ensemble check always passes, since a value mod 100 is always
        // below 100.
        context.ensembles.get(0).frequency = 100; // every eligible action finds a part
        SelectionHelper.instance().cachedCellForMarket = context.board.getExactCell(120, 120, 101);
        Robolectric.buildActivity(ProductionActivity.class).setup().get().itemSelected(1001, false);
        ChangeEvent cooking = null;
        for (ChangeEvent e : context.changeEvents)
            if (e instanceof ChangeEvent.StartFactoryContract)
                cooking = e;
        // The data is version, time, "sfc", x 120, z 120, item 101 and recipe 1001, joined without
        // separators: "...sfc1201201011001".
        int expected = partByRule(cooking.version + "" + cooking.time + "sfc1201201011001", context.userInfo.id);
        assertEquals(expected, cooking.collectionItemId);
        // The found part id is the last CSV field.
        assertTrue(cooking.csv().endsWith("," + expected));
        assertEquals(1, stored(expected));
    }

    @Test
    public void eventFieldsAndUserIdPickEnsembleAndPart()
    {
        // "31700000000sfc1201201011001": h = 187f68b55326dafa..., 0x5a536818 % 100 = 76: no ensemble
        assertEquals(0, found(cooking(1001), 1700000000, 120, 101));
        // h = c2fafcd8787d01f7...: 0x0178fcc2 % 100 = 42, 0x777dd8fa % 100 = 50
        assertEquals(1302, found(cooking(1001), 1700000005, 120, 101));
        // h = 15a3fa907e8bcf2a...: 0x4f7efa15 % 100 = 21, 0x2a8b90a3 % 100 = 3
        assertEquals(1301, found(cooking(1001), 1700000006, 120, 101));
        // h = f0b7ba3967ef6db3...: 0x6d67baf0 % 100 = 8, 0x33ef39b7 % 100 = 95
        assertEquals(1303, found(cooking(1001), 1700000008, 120, 101));
        // Hot Cocoa is required by its category 10:2; "31700000006sfc1201201011003": 0 and 98
        assertEquals(1303, found(cooking(1003), 1700000006, 120, 101));
        // a preparation stage takes the recipe from the stove's cell; "31700000002pfc1201201011001": 17 and 3
        context.board.getExactCell(120, 120, 101).secondaryItemId = 1001;
        assertEquals(1301, found(new ChangeEvent.PrepareFactoryContract(), 1700000002, 120, 101));
        // neither an item outside the ensembles nor an action without a checked item finds anything
        assertEquals(0, found(new ChangeEvent.AddCell(), 1700000005, 600, 401));
        assertEquals(0, found(new ChangeEvent.SellCell(), 1700000005, 120, 1001));
    }

    @Test
    public void foundPartIsARewardWhenCollectionRewardsAreOnElseItsDialogShows()
    {
        assertEquals(1301, found(cooking(1001), 1700000006, 120, 101));
        assertEquals(1, stored(1301));
        // no cell at (0, 0); "31700000007a0010010": 28 and 94
        assertEquals(1303, found(new ChangeEvent.AddCell(), 1700000007, 0, 1001));
        assertEquals(1, stored(1303));

        // With flag 1 set, a second 1303 is not added to storage; its found dialog shows instead.
        context.appConstants.rewardEnableFlags = 1;
        assertEquals(1303, found(cooking(1001), 1700000008, 120, 101));
        assertEquals(1, stored(1303));
        List<View> overlays = ViewUtil.getShowingOverlays();
        // The last overlay in the list is the topmost.
        View dialog = overlays.get(overlays.size() - 1);
        assertTrue(dialog instanceof CollectionFoundDialogView);
        assertEquals("Cookie Cutter", text(dialog, R.id.item_name_label));
    }
}
