/*
 * Builds the one-line csv record of a change made on the device. Each concrete kind fixes its
 * action code in its constructor and lists its own fields through values(). csv() puts the shared
 * version, time and action in front of those fields and collectionItemId after them. The shared
 * fields and each kind's own fields are public and are filled in before csv() is called; numeric
 * fields left unset go out as 0. The cell kinds share x, z and itemId through CellChange, and some
 * of them append more fields after those.
 */
package com.belratix.dolphin.model;

import android.text.TextUtils;

import com.belratix.dolphin.utilities.PurchaseManager;

import java.util.List;

// A change made on the device, sent to the server as one csv line:
// version,time,action,<the kind's values>,collectionItemId (list values joined with ';').
public abstract class ChangeEvent
{
    public int time;
    public int version;
    public int collectionItemId;
    /**
     * The action code, set once by the subclass constructor; it is always the third csv field.
     */
    private final String action;

    protected ChangeEvent(String action)
    {
        this.action = action;
    }

    /**
     * The kind's own fields in csv order; they land between the action code and collectionItemId.
     */
    protected abstract Object[] values();

    public String csv()
    {
        // For an AddCell with version 3, time 100, x 240, z 120, itemId 7 and collectionItemId 0,
        // the whole line is 3,100,a,240,120,7,0.
        StringBuilder csv = new StringBuilder().append(version).append(',').append(time).append(',').append(action);
        for (Object value : values())
            csv.append(',').append(value instanceof List ? TextUtils.join(";", (List<?>)value) : value);
        // collectionItemId always closes the line, after any kind-specific fields.
        return csv.append(',').append(collectionItemId).toString();
    }

    // a change to the item at (x, z)
    public static abstract class CellChange extends ChangeEvent
    {
        public int x;
        public int z;
        public int itemId;

        protected CellChange(String action)
        {
            super(action);
        }

        /**
         * Used by every cell kind that does not override it, so their lines carry x, z, itemId in
         * that order.
         */
        @Override
        protected Object[] values()
        {
            return new Object[] { x, z, itemId };
        }
    }

    public static class AddCell extends CellChange
    {
        public AddCell()
        {
            super("a");
        }
    }

    public static class UnstoreCell extends CellChange
    {
        public UnstoreCell()
        {
            super("u");
        }
    }

    public static class SellCell extends CellChange
    {
        public SellCell()
        {
            super("s");
        }
    }

    public static class StoreCell extends CellChange
    {
        public StoreCell()
        {
            super("st");
        }
    }

    // a neighbor helped at the item
    public static class WaterCell extends CellChange
    {
        public WaterCell()
        {
            super("w");
        }
    }

    // a stove starts cooking a recipe
    public static class StartFactoryContract extends CellChange
    {
        public int secondaryItemId;

        public StartFactoryContract()
        {
            super("sfc");
        }

        /**
         * secondaryItemId follows the common cell fields, so this line has one more field than a
         * plain cell change.
         */
        @Override
        protected Object[] values()
        {
            return new Object[] { x, z, itemId, secondaryItemId };
        }
    }

    // a preparation stage done at a stove
    public static class PrepareFactoryContract extends CellChange
    {
        public PrepareFactoryContract()
        {
            super("pfc");
        }
    }

    // a spoiled dish thrown away
    public static class ClearFactoryContract extends CellChange
    {
        public ClearFactoryContract()
        {
            super("clearfc");
        }
    }

    public static class HarvestRestaurantContractCell extends CellChange
    {
        public int counterX;
        public int counterZ;

        public HarvestRestaurantContractCell()
        {
            super("hfc");
        }

        /**
         * The counter position follows the cell fields, e.g. x 240, z 120, itemId 7 and counter
         * (360, 0) give ...,240,120,7,360,0 before collectionItemId.
         */
        @Override
        protected Object[] values()
        {
            return new Object[] { x, z, itemId, counterX, counterZ };
        }
    }

    // customers ate plates from the counter at (x, z) and paid cash
    public static class EatFromCounter extends ChangeEvent
    {
        public int x;
        public int z;
        public int quantity;
        public long cash;

        public EatFromCounter()
        {
            super("efc");
        }

        /**
         * quantity comes before cash in the line.
         */
        @Override
        protected Object[] values()
        {
            return new Object[] { x, z, quantity, cash };
        }
    }

    public static class MicroTappable extends ChangeEvent
    {
        public int tappableId;

        public MicroTappable()
        {
            super("mt");
        }

        @Override
        protected Object[] values()
        {
            return new Object[] { tappableId };
        }
    }

    public static class CheckForItemCountAchievement extends ChangeEvent
    {
        public int newRanks;

        public CheckForItemCountAchievement()
        {
            super("cica");
        }

        @Override
        protected Object[] values()
        {
            return new Object[] { newRanks };
        }
    }

    public static class SetTutorialState extends ChangeEvent
    {
        public int tutorialState;

        public SetTutorialState()
        {
            super("ts");
        }

        @Override
        protected Object[] values()
        {
            return new Object[] { tutorialState };
        }
    }

    public static class CantAffordObject extends ChangeEvent
    {
        public List<Integer> objectIds;
        public int quantity;
        public PurchaseManager.PurchaseType type;
        public long cost;
        public String currency;

        public CantAffordObject()
        {
            super("cao");
        }

        @Override
        protected Object[] values()
        {
            // objectIds becomes one ';'-joined field, and quantity, type, cost and currency follow
            // as separate fields.
            return new Object[] { objectIds, quantity, type, cost, currency };
        }
    }

    public static class CantAffordMultipleObjects extends ChangeEvent
    {
        public List<Integer> objectIds;
        public List<Integer> quantities;
        public PurchaseManager.PurchaseType type;
        public List<Long> costs;
        public String currency;

        public CantAffordMultipleObjects()
        {
            super("camo");
        }

        @Override
        protected Object[] values()
        {
            // Each of the three lists becomes one field: objectIds [4, 9], quantities [1, 2] and
            // costs [50, 80] give 4;9,1;2,<type>,50;80,<currency>. Nothing here checks that the
            // lists have the same length.
            return new Object[] { objectIds, quantities, type, costs, currency };
        }
    }

    public static class BuyPack extends ChangeEvent
    {
        public int packId;

        public BuyPack()
        {
            super("bp");
        }

        @Override
        protected Object[] values()
        {
            return new Object[] { packId };
        }
    }
}
