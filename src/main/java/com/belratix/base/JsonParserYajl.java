/*
 * Parses with org.json's tokener, then walks the result recursively, rebuilding objects as
 * StormHashMap and arrays as ArrayList at any depth. The single shared instance keeps no state
 * between calls.
 */
package com.belratix.base;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Turns JSON text into StormHashMap (objects), ArrayList (arrays) and boxed values.
 */
public class JsonParserYajl
{
    private static final JsonParserYajl instance = new JsonParserYajl();

    public static JsonParserYajl instance()
    {
        return instance;
    }

    public Object parse(String json) throws JSONException
    {
        // nextValue reads only the first JSON value of the text; a top-level scalar comes back as
        // its boxed value.
        return convert(new JSONTokener(json).nextValue());
    }

    private Object convert(Object value) throws JSONException
    {
        if(value instanceof JSONObject)
        {
            JSONObject object = (JSONObject)value;
            StormHashMap map = new StormHashMap();
            for(Iterator<String> keys = object.keys(); keys.hasNext();)
            {
                String key = keys.next();
                map.put(key, convert(object.get(key)));
            }
            return map;
        }
        if(value instanceof JSONArray)
        {
            JSONArray array = (JSONArray)value;
            ArrayList<Object> list = new ArrayList<Object>();
            for(int i = 0; i < array.length(); i++)
                list.add(convert(array.get(i)));
            return list;
        }
        // JSON null becomes Java null; strings, numbers and booleans pass through unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}
