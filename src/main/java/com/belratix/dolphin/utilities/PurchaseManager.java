/*
 * Checks whether the player holds enough cash, favor points or stored items for a purchase, and on
 * a shortfall both queues a change event and shows a dialog chosen by currency and purchase type.
 * The affordability overloads that take a cost funnel into one that compares a balance from
 * GameContext user info against that cost; the overload with item requirements compares stored
 * item counts instead. buyPack either hands a store product to StoreManager with this object as
 * delegate, or charges favor points or cash locally, queues a BuyPack event and grants the pack
 * contents. processTransactionResponse ends the processing state that buyPack turns on for store
 * products.
 */
package com.belratix.dolphin.utilities;

import com.belratix.app.model.BoardManager;
import com.belratix.app.model.GameContext;
import com.belratix.app.model.Item;
import com.belratix.base.StormHashMap;
import com.belratix.base.util.ResourceHelper;
import com.belratix.base.util.SoundEffect;
import com.belratix.base.util.StoreManager;
import com.belratix.base.util.StormUtil;
import com.belratix.base.util.ViewUtil;
import com.belratix.dolphin.AppBase;
import com.belratix.dolphin.model.ChangeEvent;
import com.belratix.dolphin.model.QuestManager;
import com.belratix.dolphin.model.UserItem;
import com.belratix.dolphin.view.RedeemDialogView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Single shared instance, created on the first call to instance() and returned on every later
 * call; it also serves as the StoreManager delegate for store purchases.
 */
public class PurchaseManager implements StoreManager.Delegate {
    private static PurchaseManager instance;

    public static PurchaseManager instance() {
        if (PurchaseManager.instance == null) {
            PurchaseManager.instance = new PurchaseManager();
        }
        return instance;
    }

    /**
     * Reads the live balance for CASH or FAVORPOINTS; ITEMS matches no case and yields 0, so a
     * cost-based check in ITEMS fails for any positive cost.
     */
    protected long userCurrency(CurrencyType currency) {
        long userCurrency = 0;

        switch (currency) {
            case CASH:
                userCurrency = GameContext.instance().userInfo.cash;
                break;
            case FAVORPOINTS:
                userCurrency = GameContext.instance().userInfo.favorAmount;
                break;
        }

        return userCurrency;
    }

    /**
     * Two-letter code written into the failure events' currency field; each of the three constants
     * has its own case.
     */
    protected String currencyTypeString(CurrencyType currency) {
        String idString = "";

        switch (currency) {
            case CASH:
                idString = "ca";
                break;
            case FAVORPOINTS:
                idString = "fp";
                break;
            case ITEMS:
                idString = "it";
                break;
        }

        return idString;
    }

    /**
     * Only queues a CantAffordObject event stamped with the game clock; the dialog is shown
     * separately by displayMessage.
     */
    public void singlePurchaseFailed(PurchaseType type, long cost, CurrencyType currency, List<Integer> objectIds, int quantity) {
        ChangeEvent.CantAffordObject ce = new ChangeEvent.CantAffordObject();
        ce.time = GameContext.instance().now();
        ce.objectIds = objectIds;
        ce.quantity = quantity;
        ce.type = type;
        ce.cost = cost;
        ce.currency = this.currencyTypeString(currency);

        GameContext.instance().addChangeEvent((ChangeEvent)ce);
    }

    /**
     * Batch counterpart of singlePurchaseFailed; the cost, id and quantity lists are stored in the
     * event as passed.
     */
    public void multiplePurchaseFailed(PurchaseType type, List<Long> costs, CurrencyType currency, List<Integer> objectIds, List<Integer> quantities) {
        ChangeEvent.CantAffordMultipleObjects moce = new ChangeEvent.CantAffordMultipleObjects();

        moce.time = GameContext.instance().now();
        moce.objectIds = objectIds;
        moce.quantities = quantities;
        moce.type = type;
        moce.costs = costs;
        moce.currency = this.currencyTypeString(currency);

        GameContext.instance().addChangeEvent((ChangeEvent)moce);
    }

    /**
     * Picks the insufficient-funds UI: cashNeeded is used only by the cash dialog that shows an
     * amount, and itemIdNeeded only by the ITEMS branch.
     */
    protected void displayMessage(CurrencyType currency, PurchaseType type, long cashNeeded, int itemIdNeeded) {
        switch (currency) {
            case CASH:

                switch (type) {
                    case BUY_BLOCK_EXPANSION:
                    case BUY_MARKET_ITEM:
                    case UPGRADE_BUILDING:
                    case UPGRADE_HABITAT:
                    case BUY_REWARD:
                    case BUY_ALL_AVATAR:
                    case BUY_MARKET_VIEW:
                    case BUY_MARKET_TAB_ITEM:
                    case BUY_EXPANSION:
                    case BUY_HABITAT:
                    case ADD_TO_QUEUE_ACTION:
                    case BUY_ON_BOARD_EXPANSION:
                    case BUY_ANIMAL_MARKET:
                    case BUY_MARKET_TAB_VIEW:
                    case COMPLETE_QUEST_TASK:
                    case BUILD_BUILDING:
                    case REMOVE_FOLIAGE:
                    case BREED_ANIMAL:
                    case CROSS_BREED: {
                        // The shortfall is narrowed to int here; for example a cost of 500 against
                        // 120 cash shows 380.
                        DialogManager.instance().showInsufficientCashDialogWithCashNeeded(AppBase.instance().currentActivity(), (int)cashNeeded);
                        break;
                    }
                    // These types show no dialog on a cash shortfall, though the caller has
                    // already queued the failure event.
                    case HOSPITAL_RESTORE:
                    case FERTILIZE_ALL:
                        break;
                    // Any other type, such as BUY_CASH or SKIP_TASK, gets the generic cash dialog
                    // with no amount.
                    default: {
                        DialogManager.instance().showDialog(AppBase.instance().currentActivity(), "dialogInsufficientCash");
                        break;
                    }
                }

                break;

            case FAVORPOINTS:

                switch (type) {
                    // These three types stay silent on a favor-points shortfall; every other type
                    // gets the generic favor dialog.
                    case FERTILIZE_ALL:
                    case CONFIRM_BUY_ALL_CONSTRUCTABLE:
                    case GATHER:
                        break;
                    default: {
                        DialogManager.instance().showDialog(AppBase.instance().currentActivity(), "dialogInsufficientFP");
                        break;
                    }
                }

                break;

            case ITEMS:
                // namePlural is read on the loaded item without a null check, so itemIdNeeded must
                // name an item that loadById can find.
                Item item = Item.loadById(itemIdNeeded);

                StormHashMap msgDict = new StormHashMap();
                String itemName = item.namePlural.toLowerCase();
                // The street-cred item gets a localized message and a FIGHT button whose action is
                // goToArena:, while other items get a plain English message with an OK button.
                if(itemIdNeeded == GameContext.instance().appConstants.streetCredId){
                    msgDict.put("buttonImage", "setTitleAndImage:FIGHT;dialog_button_medium_negative.png");
                    // The not_enough_items resource is formatted with the lowercased plural name
                    // under an English locale.
                    msgDict.put( "description", String.format(Locale.ENGLISH, AppBase.instance().getResources().getString(ResourceHelper.getString("not_enough_items")), itemName) );

                    msgDict.put("dialogType", "RedeemDialogView");
                    msgDict.put("action", "goToArena:");
                    msgDict.put("headerImage", "header_failure.png");

                }else{
                    msgDict.put("buttonImage", "setTitle:OK");

                    msgDict.put( "description", "You don't have enough " + itemName );
                    msgDict.put("dialogType", "RedeemDialogView");
                    msgDict.put("headerImage", "header_failure.png");
                }
                // The dialog is configured entirely from msgDict and shown as an overlay on the
                // current activity.
                RedeemDialogView view = new RedeemDialogView(AppBase.instance().currentActivity());
                view.init(msgDict);
                ViewUtil.showOverlay(view);
                break;
        }
    }

    /**
     * The convenience overloads wrap a single id in a list and default quantity to 1; all three
     * end in the list-and-quantity overload.
     */
    public boolean checkIfUserCanAfford(PurchaseType type, long cost, CurrencyType currency, int objectId) {
        List<Integer> objectIds = new ArrayList<Integer>();
        objectIds.add(objectId);
        return checkIfUserCanAfford(type, cost, currency, objectIds, 1);
    }

    public boolean checkIfUserCanAfford(PurchaseType type, long cost, CurrencyType currency, int objectId, int quantity) {
        List<Integer> objectIds = new ArrayList<Integer>();
        objectIds.add(objectId);
        return checkIfUserCanAfford(type, cost, currency, objectIds, quantity);
    }

    public boolean checkIfUserCanAfford(PurchaseType type, long cost, CurrencyType currency, List<Integer> objectIds) {
        return checkIfUserCanAfford(type, cost, currency, objectIds, 1);
    }

    /**
     * Checks per-unit item requirements: reqs maps item id strings to counts, each multiplied by
     * quantity; cost and currency are only copied into the failure event and never compared with a
     * balance. For example {"12": 3} with quantity 2 needs 6 of stored item "12", so holding 5
     * fails. The loop stops at the first short item, giving one event and one dialog, and empty
     * reqs returns true.
     */
    public boolean checkIfUserCanAfford(PurchaseType type, long cost, CurrencyType currency, int objectId, int quantity, StormHashMap reqs) {
        Set<String> keys = reqs.keySet();

        boolean ret = true;
        for (String itemId : keys) {
            // Keys must parse as integers; the parsed id feeds the dialog while the string key
            // itself is used for the stored-item lookup.
            int neededItemId = Integer.parseInt(itemId);
            UserItem spendingItem = (UserItem) GameContext.instance().storedItems().get(itemId);
            if(spendingItem == null || spendingItem.count < (reqs.getInt(itemId)*quantity)) {
                List<Integer> objectIds = new ArrayList<Integer>();
                objectIds.add(objectId);

                this.singlePurchaseFailed(type, cost, currency, objectIds, quantity);
                // The shortfall is passed as 0; the needed item id drives the message when
                // currency is ITEMS.
                this.displayMessage(currency, type, 0, neededItemId);

                ret = false;

                break;
            }

        }
        return ret;
    }

    /**
     * A balance equal to the cost passes, since only a strictly smaller balance fails. For example
     * 40 favor points against a cost of 50 queues the event, reports a shortfall of 10 and returns
     * false; quantity is recorded in the event but not multiplied into the cost.
     */
    public boolean checkIfUserCanAfford(PurchaseType type, long cost, CurrencyType currency, List<Integer> objectIds, int quantity) {
        boolean ret = false;

        long userAmount = this.userCurrency(currency);

        if (userAmount < cost) {
            this.singlePurchaseFailed(type, cost, currency, objectIds, quantity);
            this.displayMessage(currency, type, cost - userAmount, 0);
        } else {
            ret = true;
        }

        return ret;
    }

    /**
     * The costs are summed before one comparison: costs [100, 250] against 300 cash give 350 and a
     * shortfall of 50, and an empty list totals 0 and passes.
     */
    public boolean checkIfUserCanAffordMultipleObjects(PurchaseType type, List<Long> costs, CurrencyType currency, List<Integer> objectIds, List<Integer> quantities) {
        boolean ret = false;

        long userAmount = this.userCurrency(currency);
        long totalCost = 0;

        for (Long i : costs) {
            totalCost += i;
        }

        if (userAmount < totalCost) {
            this.multiplePurchaseFailed(type, costs, currency, objectIds, quantities);
            this.displayMessage(currency, type, totalCost - userAmount, 0);
        }
        else {
            ret = true;
        }

        return ret;
    }

    /**
     * An id that loadById cannot resolve does nothing.
     */
    public void buyPack(int itemId) {
        Item item = Item.loadById(itemId);
        if (item != null) {

            // Store products bypass the local checks; the processing indicator set here is cleared
            // in processTransactionResponse.
            if (item.productId() != null) {
                ViewUtil.setProcessing(true);
                StoreManager.instance().buyItem(item.productId(), 1, this);
            } else {

                // Favor points are checked before cash, and && skips the cash check once favor
                // fails, so at most one failure event and dialog result; a zero cost passes its
                // check.
                if (this.checkIfUserCanAfford(PurchaseType.BUY_MARKET_ITEM, item.favorCost, CurrencyType.FAVORPOINTS, item.id) && this.checkIfUserCanAfford(PurchaseType.BUY_MARKET_ITEM, item.cost, CurrencyType.CASH, item.id)) {
                    // A pack above the player's level that is not unlocked is treated as
                    // unreachable: it asserts and grants nothing.
                    if (item.minLevel > GameContext.instance().userInfo.getLevel() && !item.isUnlocked()) {
                        StormUtil.S8Assert(false, "This block should be unreachable");
                    } else {

                        ChangeEvent.BuyPack changeEvent = new ChangeEvent.BuyPack();
                        changeEvent.time = GameContext.instance().now();
                        changeEvent.packId = itemId;

                        // The event is queued before any balance changes or grants.
                        GameContext.instance().addChangeEvent((ChangeEvent)changeEvent);

                        // Only one currency is charged: favor points when favorCost is positive,
                        // otherwise cash, each passing its cost unchanged to the adjust method.
                        if (item.favorCost > 0)
                            GameContext.instance().userInfo.adjustFavorAmount(item.favorCost);
                        else
                            GameContext.instance().userInfo.adjustCashAmount(item.cost);

                        // Bonus cash and favor from the pack dictionary are added straight to the
                        // balance fields; zero bonuses are skipped.
                        if (item.info != null && item.info.getDictionary("pack") != null && item.info.getDictionary("pack").getInt("cash") != 0) {
                            GameContext.instance().userInfo.cash += item.info.getDictionary("pack").getInt("cash");
                        }
                        if (item.info != null && item.info.getDictionary("pack") != null && item.info.getDictionary("pack").getInt("favorAmount") != 0) {
                            GameContext.instance().userInfo.favorAmount += item.info.getDictionary("pack").getInt("favorAmount");
                        }


                        // Each listed id is stored on the board and reported to quests once, so an
                        // id listed twice grants twice.
                        if (item.info != null && item.info.getDictionary("pack") != null && item.info.getDictionary("pack").get("itemIds") != null) {
                            List<Integer> itemIds = (List<Integer>)item.info.getDictionary("pack").get("itemIds");
                            for (int i = 0;i < itemIds.size();i++) {
                                int packItemId = (int)itemIds.get(i);
                                BoardManager.instance().storeItem(packItemId);
                                QuestManager.instance().gainItem(Item.loadById(packItemId), 1);
                            }
                        }

                        SoundEffect.play("fertilize_all");
                    }
                }

            }
        }
    }

    /**
     * Store callback: clears the processing flag and shows a dialog built from the call result; no
     * balances change here.
     */
    @Override
    public void processTransactionResponse(StormHashMap callResult) {
        ViewUtil.setProcessing(false);
        DialogManager.instance().showDialog(AppBase.instance().currentActivity(), callResult, null);
    }

    @Override
    public void processTransaction() {
    }

    @Override
    public void transactionCanceled(boolean isUserCanceled) {
    }

    /**
     * ITEMS is the currency for requirements met by stored item counts rather than by a balance.
     */
    public enum CurrencyType {
        CASH,
        FAVORPOINTS,
        ITEMS
    }

    /**
     * Each constant carries a numeric flag equal to its declaration position, 0 through 46;
     * toString returns that number, so String.valueOf(BUY_MARKET_ITEM) gives "13", not the name.
     */
    public enum PurchaseType {
        ADD_TO_QUEUE_ACTION(0),
        BREED_ANIMAL(1),
        BUY_ALL_CONSTRUCTABLE(2),
        BUY_ALL_AVATAR(3),
        BUY_ANIMAL(4),
        BUY_ANIMAL_MARKET(5),
        BUY_BLOCK_EXPANSION(6),
        BUY_CASH(7),
        BUY_CONSTRUCTABLE(8),
        BUY_EXPANSION(9),
        BUY_EXPANSION_PERMITS(10),
        BUY_HABITAT(11),
        BUY_MARKET_CASH(12),
        BUY_MARKET_ITEM(13),
        BUY_MARKET_TAB_ITEM(14),
        BUY_MARKET_TAB_VIEW(15),
        BUY_MARKET_VIEW(16),
        BUY_MISSION_EQUIPMENT(17),
        BUY_ON_BOARD_EXPANSION(18),
        BUY_ORDER_SLOT(19),
        BUY_REWARD(20),
        CHANGE_AVATAR(21),
        COMPLETE_BUILDING(22),
        COMPLETE_BREEDING_OR_RESTORE(23),
        COMPLETE_CONTRACT(24),
        COMPLETE_CROSS_BREEDING_OR_RESTORE(25),
        COMPLETE_EXPANSION(26),
        COMPLETE_QUEST_TASK(27),
        CONFIRM_BUY_ALL_CONSTRUCTABLE(28),
        CROSS_BREED(29),
        FERTILIZE_ALL(30),
        GATHER(31),
        HOSPITAL_RESTORE(32),
        SKIP_TASK(33),
        UNLOCK_AREA(34),
        UNLOCK_BREEDING_SLOT(35),
        UPGRADE_BUILDING(36),
        UNLOCK_CROSS_BREEDING_PEN(37),
        UNLOCK_ITEMS(38),
        UNLOCK_NEST_FOR_ANIMAL(39),
        UNLOCK_SLOT(40),
        UPGRADE_HABITAT(41),
        COMPLETE_FACTORY_CONTRACT(42),
        FINISH_EXPIRED_QUEST(43),
        COMPLETE_EXPIRED_FACTORY_CONTRACT(44),
        BUILD_BUILDING(45),
        REMOVE_FOLIAGE(46),;

        private int flag;


        PurchaseType(int flag_) {
            flag = flag_;
        }


        public int flag() {
            return flag;
        }

        @Override
        public String toString() {
            return String.valueOf(flag);
        }
    }
}
