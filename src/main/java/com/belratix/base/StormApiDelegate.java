/*
 * Two callbacks, each given a call's result as a StormHashMap.
 */
package com.belratix.base;

public interface StormApiDelegate
{
    void willReceiveResult(StormHashMap callResult);

    void didReceiveResult(StormHashMap callResult);
}
