/*
 * In-app purchases: a lazily created shared GoogleStoreManager and a delegate that receives
 * transaction results.
 */
package com.belratix.base.util;

import com.belratix.base.StormHashMap;

// In-app purchase front end; the shared instance is the Google Play one.
public abstract class StoreManager {

    public interface Delegate {
        void processTransactionResponse(StormHashMap callResult);
        void processTransaction();
        void transactionCanceled(boolean isUserCanceled);
    }

    private static StoreManager instance;

    protected Delegate delegate;

    public static StoreManager instance() {
        if (instance == null) {
            // The instance is created on first use, without locking.
            instance = new GoogleStoreManager();
        }
        return instance;
    }

    public boolean buyItem(String productId, int quantity, Delegate delegate) {
        // The delegate is stored before the subclass starts the purchase, so that responses reach
        // this call's delegate.
        this.delegate = delegate;
        return buyItem(productId, quantity);
    }

    public abstract boolean buyItem(String productId, int quantity);
}
