/*
 * Held by each ApiCall; receives that call's result as a StormHashMap.
 */
package com.belratix.base;

public interface StormApiRequestDelegate
{
    void apiCalledWithResult(StormHashMap callResult);
}
