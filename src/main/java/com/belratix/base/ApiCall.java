package com.belratix.base;

/**
 * One server call waiting in StormApiBase's queue; a synchronous caller waits on it.
 */
public class ApiCall
{
    public String method;
    public StormHashMap parameters;
    public StormApiRequestDelegate delegate;
    /**
     * False unless the caller sets it after construction.
     */
    public boolean synchronously;

    public ApiCall(String method, StormHashMap parameters, StormApiRequestDelegate delegate)
    {
        this.method = method;
        this.parameters = parameters;
        this.delegate = delegate;
    }
}
