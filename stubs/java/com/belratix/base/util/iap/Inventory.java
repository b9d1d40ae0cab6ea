// Stands in for the Google Play billing helper's Inventory: the purchases owned and not yet consumed.
package com.belratix.base.util.iap;

import java.util.List;

public class Inventory {

    private final List<Purchase> purchases;

    /**
     * This stub returns the list it was given, while the billing helper's getAllPurchases builds a
     * new list on each call.
     */
    Inventory(List<Purchase> purchases) {
        this.purchases = purchases;
    }

    public List<Purchase> getAllPurchases() {
        return purchases;
    }
}
