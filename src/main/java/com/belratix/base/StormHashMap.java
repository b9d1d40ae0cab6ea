/*
 * The number getters share one private converter, so a boolean reads as 1 or 0 and an unparsable
 * string as 0. getArray and getDictionary check the type and never cast blindly.
 */
package com.belratix.base;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The dictionary parsed JSON lands in; the getters read values leniently, as JSON brings them
 * (numbers, strings, booleans). A missing key reads as null, false or 0.
 */
public class StormHashMap extends HashMap<String, Object>
{
    public String getString(String key)
    {
        Object value = get(key);
        // JSONObject.NULL counts as missing; any other value reads as its toString text, so 3
        // gives "3".
        return (value == null || value == JSONObject.NULL) ? null : value.toString();
    }

    public boolean getBoolean(String key)
    {
        Object value = get(key);
        if(value instanceof Boolean)
            return (Boolean)value;
        // A non-boolean is true when its text is "true" in any case or its number is non-zero: "1"
        // and 2 read true, "no" reads false.
        return Boolean.parseBoolean(String.valueOf(value)) || number(key) != 0;
    }

    public int getInt(String key)
    {
        // The cast truncates toward zero: 2.9 gives 2, -2.9 gives -2.
        return (int)number(key);
    }

    public float getFloat(String key)
    {
        return (float)number(key);
    }

    public List<?> getArray(String key)
    {
        Object value = get(key);
        // A value of the wrong type reads as null instead of throwing a cast error.
        return value instanceof List ? (List<?>)value : null;
    }

    public StormHashMap getDictionary(String key)
    {
        Object value = get(key);
        return value instanceof StormHashMap ? (StormHashMap)value : null;
    }

    private double number(String key)
    {
        Object value = get(key);
        if(value instanceof Number)
            return ((Number)value).doubleValue();
        if(value instanceof Boolean)
            return (Boolean)value ? 1 : 0;
        try
        {
            // A missing key arrives here as the text "null", which fails to parse and so gives 0.
            return Double.parseDouble(String.valueOf(value));
        }
        catch(NumberFormatException e)
        {
            return 0;
        }
    }
}
