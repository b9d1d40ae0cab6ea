/*
 * Connects Google Play in-app billing, through IabHelper, to the game server. The constructor
 * starts billing setup, and if it succeeds, queries the inventory; every purchase found is sent to
 * the server by sendProcessTransactionRequest and then consumed. buyItem opens the purchase flow.
 * A failed purchase is reported straight to the delegate, while a completed one shows the
 * processing indicator and goes to the server. The server's reply comes back through
 * apiCalledWithResult, which clears the indicator and passes the reply on to the delegate.
 */
package com.belratix.base.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belratix.app.AppConfig;
import com.belratix.base.ConfigManager;
import com.belratix.base.RootAppBase;
import com.belratix.base.StormApiRequestDelegate;
import com.belratix.base.StormHashMap;
import com.belratix.base.util.iap.IabHelper;
import com.belratix.base.util.iap.IabResult;
import com.belratix.base.util.iap.Inventory;
import com.belratix.base.util.iap.Purchase;
import com.belratix.dolphin.StormApi;

class GoogleStoreManager extends StoreManager implements StormApiRequestDelegate {
    static final int RC_REQUEST = 10001; // some arbitrary number to associate with the purchase request
    
    /**
     * Returns the same object as instance_2 but typed as StoreManager, so it is null whenever the
     * shared manager is some other kind of store.
     */
    public static StoreManager instance() {
        return instance_2();
    }

    // the shared store manager, or null if it is not a GoogleStoreManager
    public static GoogleStoreManager instance_2() {
        StoreManager instance = StoreManager.instance();
        if (instance instanceof GoogleStoreManager) {
            return (GoogleStoreManager) instance;
        }
        return null;
    }
   
    /**
     * Setup is asynchronous, so the inventory query runs only after a successful setup. A failed
     * setup is only logged, and no purchases are replayed.
     */
    public GoogleStoreManager() {
        IabHelper.instance().startSetup(
                new IabHelper.OnIabSetupFinishedListener() {
                    // called when START is finished
                    public void onIabSetupFinished(IabResult result) {
                        if (!result.isSuccess()) {
                            Log.e("Storm8",
                                    "IAB connection error! Response: "
                                            + result.getResponse());
                            return;
                        }

                        // mGotInventoryListener is already assigned here, because instance field
                        // initializers run before the constructor body.
                        IabHelper.instance().queryInventoryAsync(
                                mGotInventoryListener);
                    }
                });
    }

    public void setContext(Activity context) {
    }

    public void resetIAPSupported() {
    }

    /**
     * Support comes from a build flag, not from whether billing setup succeeded; resetIAPSupported
     * does nothing, so this never changes at runtime.
     */
    public boolean isIAPSupported() {
        return AppConfig.ENABLE_IAP;
    }

    /**
     * quantity is not used. The return value is true as soon as the flow is launched; the real
     * outcome arrives later in mPurchaseFinishedListener. This relies on the app base having a
     * current activity.
     */
    public boolean buyItem(String productId, int quantity) {
        RootAppBase appBase = (RootAppBase) ConfigManager.instance()
                .getValue(ConfigManager.C_APP_BASE);
        IabHelper.instance().launchPurchaseFlow(appBase.currentActivity(),
                productId, RC_REQUEST,
                mPurchaseFinishedListener);
        return true;
    }

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // Failure is answered locally, with no server call: the delegate gets a map with
            // success 0 and null processedIds.
            if (result.isFailure()) {
                StormHashMap callResult = new StormHashMap();
                callResult.put("success", 0);
                callResult.put("processedIds", null);
                if (delegate != null)
                    delegate.processTransactionResponse(callResult);
                return;
            }

            // The indicator stays on until apiCalledWithResult turns it off when the server
            // replies.
            ViewUtil.setProcessing(true);
            sendProcessTransactionRequest(purchase);
        }
    };

    // Listener that's called when we finish querying the items and
    // subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                Inventory inventory) {
            // Each purchase still held in the inventory is resubmitted to the server and consumed,
            // just like a fresh purchase.
            for (Purchase p : inventory.getAllPurchases()) {
                sendProcessTransactionRequest(p);
            }
        }
    };

    /**
     * The order id is sent as the transaction id, together with the raw purchase JSON and its
     * signature, with this object as the reply handler. Consumption starts right after the request
     * is issued, without waiting for the server's reply, and its result is ignored because the
     * listener is null.
     */
    public void sendProcessTransactionRequest(Purchase purchase) {
        String signedData = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        String transId = purchase.getOrderId();

        StormApi stormApi = StormApi.instance();
        stormApi.processAndroidMarketTransactions(transId, signedData,
                signature, this);

        IabHelper.instance().consumeAsync(purchase, null);
    }

    public void ping(Context context) {
    }

    public void close() {
        if (IabHelper.instance() != null) {
            IabHelper.instance().dispose();
        }
        // Close the IAP connection
        IabHelper.instance().close();
    }

    /**
     * Receives the server's reply to processAndroidMarketTransactions for both new and replayed
     * purchases, and turns off the indicator set in mPurchaseFinishedListener.
     */
    public void apiCalledWithResult(StormHashMap callResult) {
        ViewUtil.setProcessing(false);
        if (delegate != null)
            delegate.processTransactionResponse(callResult);
    }
}
