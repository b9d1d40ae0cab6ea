// Stands in for the Google Play billing helper's IabResult: a billing response code.
package com.belratix.base.util.iap;

public class IabResult {

    private final int response;

    /**
     * Unlike the billing helper's IabResult, this stub keeps only the response code and no
     * message.
     */
    public IabResult(int response) {
        this.response = response;
    }

    public int getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
