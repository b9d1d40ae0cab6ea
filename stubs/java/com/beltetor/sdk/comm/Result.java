// Stands in for the GetJar SDK's service response: an HTTP-style status code and a JSON body.
package com.beltetor.sdk.comm;

import org.json.JSONObject;

public class Result
{
    private final int _responseCode;
    private final JSONObject _responseJson;

    public Result(int responseCode, JSONObject responseJson)
    {
        _responseCode = responseCode;
        _responseJson = responseJson;
    }

    public boolean isSuccessfulResponse()
    {
        return _responseCode >= 200 && _responseCode < 300;
    }

    public JSONObject getResponseJson()
    {
        return _responseJson;
    }
}
