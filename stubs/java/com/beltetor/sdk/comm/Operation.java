// Stands in for the GetJar SDK's pending service call; here it holds its finished Result.
package com.beltetor.sdk.comm;

public class Operation
{
    private final Result _result;

    public Operation(Result result)
    {
        _result = result;
    }

    public Result get()
    {
        return _result;
    }
}
