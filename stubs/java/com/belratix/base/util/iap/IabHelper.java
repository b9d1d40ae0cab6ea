// Stands in for the Google Play billing helper (IAB v3 IabHelper): there is no Play service, so setup succeeds,
// the inventory starts empty and a purchase answers unpaid (user cancelled) unless a test pays it with payNextPurchase.
package com.belratix.base.util.iap;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private static IabHelper instance;
    private static Purchase nextPurchase;

    private boolean setupDone = false;
    private final List<Purchase> owned = new ArrayList<Purchase>();

    public static IabHelper instance() {
        if (instance == null) {
            instance = new IabHelper();
        }
        return instance;
    }

    // test hook: the next purchase flow is paid with this purchase
    public static void payNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        setupDone = true;
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK));
    }

    /**
     * The answer is given at once on the calling thread, whereas Play's IabHelper queries on a
     * background thread and posts the result.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        checkSetupDone();
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK),
                new Inventory(new ArrayList<Purchase>(owned)));
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        checkSetupDone();
        Purchase purchase = nextPurchase;
        nextPurchase = null;
        if (purchase == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED), null);
        } else {
            owned.add(purchase);
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK), purchase);
        }
    }

    /**
     * The listener is never called here, unlike Play's IabHelper, which reports each consume
     * through onConsumeFinished.
     */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        checkSetupDone();
        owned.remove(purchase);
    }

    public void dispose() {
        setupDone = false;
    }

    public void close() {
        instance = null;
    }

    private void checkSetupDone() {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up.");
        }
    }
}
