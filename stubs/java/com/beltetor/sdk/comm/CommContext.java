// Stands in for the GetJar SDK's per-app communication context; with no ad service to reach it holds nothing.
package com.beltetor.sdk.comm;

public class CommContext
{
}
