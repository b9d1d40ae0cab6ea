// Stands in for the GetJar SDK's Base64: objects through Java serialization to base64 text and back.
package com.beltetor.sdk.utilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Base64
{
    public static String encodeObject(Serializable object) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return java.util.Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static Object decodeToObject(String encoded) throws IOException, ClassNotFoundException
    {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(java.util.Base64.getDecoder().decode(encoded)));
        try
        {
            return in.readObject();
        }
        finally
        {
            in.close();
        }
    }
}
