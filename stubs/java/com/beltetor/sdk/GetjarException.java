// Stands in for the GetJar SDK's unchecked exception.
package com.beltetor.sdk;

public class GetjarException extends RuntimeException
{
    public GetjarException(Throwable cause)
    {
        super(cause);
    }
}
