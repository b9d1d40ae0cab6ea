// Stands in for the Google Play billing helper's Purchase: the signed purchase JSON, its signature and order id.
package com.belratix.base.util.iap;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private final String originalJson;
    private final String signature;
    private final String orderId;

    /**
     * Only the order id is read from the JSON here, while the billing helper's Purchase also reads
     * the SKU, purchase token and purchase state.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.orderId = new JSONObject(jsonPurchaseInfo).optString("orderId");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        return orderId;
    }
}
