/*
 * Turns org.json trees into Java values and model objects, with parseTree as the hub. Given an
 * expected class, it converts the string form to a boxed number, boolean or String. Otherwise
 * JSONArrays become ArrayLists, JSONObjects whose "type" is registered in AppConfig.nameClassMap
 * become instances via parseTypedJSONObject, other JSONObjects become StormHashMaps, and remaining
 * scalars are tried as Integer, Long and Float. Each helper calls parseTree for nested values, so
 * recursion follows the JSON nesting. parseTypedJSONObject and setTypedJSONObject try a set<Key>
 * method before a public field, building names with one shared StringBuilder.
 */
package com.belratix.base;

import android.util.Log;

import com.belratix.app.AppConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelObjectManager
{

    /**
     * findType is used to find the object that match to the data structure returned by the API. It use this "type" property
     * to return the correct object.
     * 
     * @param name - the type value returned from the API
     * @return class or the object to use.
     */
    Class<?> findType(String name)
    {
        // Returns null for any name with no registered class, which parseTree treats as an untyped
        // object and turns into a StormHashMap.
        return AppConfig.nameClassMap.get(name);
    }

    /**
     * Parses the given tree and returns it if the result is a StormHashMap.
     * 
     * @param tree
     * @return the parsed map, or null if the tree is not a map
     */
    public StormHashMap parseHashMap(Object tree)
    {
        // No expected class is passed, so arrays and scalars give null here; for example a
        // JSONArray parses to an ArrayList and this returns null.
        Object result = parseTree(tree);
        return (result instanceof StormHashMap ? (StormHashMap)result : null);
    }

    /**
     * Accepts "true" in any letter case, and otherwise any string starting with a digit other than
     * 0: "1" and "12" give true, while "0", "05", "-1" and "yes" give false.
     */
    private boolean parseBoolean(Object value)
    {
        String stringValue = value.toString();
        boolean retVal = Boolean.parseBoolean(stringValue);
        if(retVal == false && stringValue.length() > 0)
        {
            char begin = stringValue.charAt(0);
            retVal = Character.isDigit(begin) && begin != '0';
        }

        return retVal;
    }

    public Object parseTree(Object tree)
    {
        return parseTree(tree, null, null);
    }

    @SuppressWarnings("unchecked")
    public Object parseTree(Object tree, Class<?> expectedClass, Type[] paramTypes)
    {

        // Starts as the input, so null and anything no branch converts are returned unchanged.
        Object parsedObj = tree;
        if(tree != null)
        {
            boolean alreadyParsed = false;
            // With a hint, the string form is converted and any exception is swallowed; for an int
            // hint "42" becomes Integer 42, while "4.5" throws NumberFormatException, leaves
            // alreadyParsed false and falls through to the generic branches, which return Float
            // 4.5.
            if(expectedClass != null)
            {
                try
                {
                    String stringValue = tree.toString();
                    if(expectedClass == Integer.TYPE || expectedClass == Integer.class)
                    {
                        parsedObj = Integer.valueOf(stringValue);
                        alreadyParsed = true;
                    }
                    else if(expectedClass == Long.TYPE || expectedClass == Long.class)
                    {
                        parsedObj = Long.valueOf(stringValue);
                        alreadyParsed = true;
                    }
                    else if(expectedClass == Float.TYPE || expectedClass == Float.class)
                    {
                        parsedObj = Float.valueOf(stringValue);
                        alreadyParsed = true;
                    }
                    else if(expectedClass == Double.TYPE || expectedClass == Double.class)
                    {
                        parsedObj = Double.valueOf(stringValue);
                        alreadyParsed = true;
                    }
                    else if(expectedClass == Boolean.TYPE || expectedClass == Boolean.class)
                    {
                        parsedObj = parseBoolean(tree);
                        alreadyParsed = true;
                    }
                    else if(expectedClass == String.class)
                    {
                        // A String hint stringifies anything, so a JSONObject or JSONArray arrives
                        // as its JSON text rather than as a map or list.
                        alreadyParsed = true;
                        parsedObj = stringValue;
                    }
                }
                catch(Exception e)
                {
                }
            }

            if(!alreadyParsed)
            {
                if(tree instanceof JSONArray)
                {
                    Type argType = null;
                    // The first generic argument becomes the element hint; a List<Integer> field
                    // passes Integer.class, so each element is parsed as an Integer.
                    if(paramTypes != null && paramTypes.length > 0)
                        argType = paramTypes[0];
                    parsedObj = parseJSONArray((JSONArray)tree, argType);
                }
                else if(tree instanceof JSONObject)
                {
                    JSONObject obj = (JSONObject)tree;
                    // With Android's org.json, optString returns an empty string rather than null
                    // when "type" is absent, so findType is still called, with that empty name.
                    String typeName = obj.optString("type");
                    Class<?> mappedClass = null;

                    if(typeName != null)
                        mappedClass = findType(typeName);

                    if(mappedClass != null)
                    {
                        // A registered type that cannot be assigned to the expected class yields
                        // null instead of an object the caller's field could not hold.
                        if(expectedClass != null && !expectedClass.isAssignableFrom(mappedClass))
                            parsedObj = null;
                        else
                            parsedObj = parseTypedJSONObject(obj, mappedClass);
                    }
                    else
                    {
                        // Without a registered type the object becomes a map, and paramTypes still
                        // tell parseJSONObject the value type.
                        parsedObj = parseJSONObject(obj, expectedClass, paramTypes);
                    }
                }
                else
                {
                    // Scalars without a hint are tried as Integer, then Long, then Float, keeping
                    // the first that parses: "7" gives Integer 7, "3000000000" gives a Long, "2.5"
                    // gives a Float, and "abc" or a Boolean stays as given.
                    try
                    {
                        parsedObj = Integer.valueOf(tree.toString());
                    }
                    catch(NumberFormatException ex)
                    {
                        try
                        {
                            parsedObj = Long.valueOf(tree.toString());
                        }
                        catch(NumberFormatException ex1)
                        {
                            try
                            {
                                // Float.valueOf also accepts "NaN" and "Infinity", so those
                                // strings become Float values here.
                                parsedObj = Float.valueOf(tree.toString());
                            }
                            catch(NumberFormatException ex2)
                            {

                            }
                        }
                    }
                }
            }
        }

        return parsedObj;
    }

    @SuppressWarnings("unchecked")
    ArrayList<Object> parseJSONArray(JSONArray array)
    {
        return parseJSONArray(array, null);
    }

    @SuppressWarnings("unchecked")
    ArrayList<Object> parseJSONArray(JSONArray array, Type argType)
    {
        // Elements keep their order and each passes through parseTree; opt returns JSON nulls as
        // JSONObject.NULL, which no branch converts, so they stay as that marker unless the hint
        // is String, which turns them into "null".
        ArrayList<Object> newArray = new ArrayList<Object>();
        Class<?> objClass = null;

        if(argType != null)
        {
            // Only a plain Class is used as hint; a nested generic such as List<List<Foo>> gives a
            // ParameterizedType, so its elements are parsed without one.
            if(argType instanceof Class<?>)
                objClass = (Class<?>)argType;
        }

        for(int i = 0; i < array.length(); ++i)
        {
            Object obj = array.opt(i);
            Object parsedObj = parseTree(obj, objClass, null);
            newArray.add(parsedObj);
        }

        return newArray;
    }

    /**
     * @param json
     * @param type
     * @return if returned, can be cast back to type, except for the case type = "StormHashMap", which
     * would be just a StormHashMap
     */
    Object parseTypedJSONObject(JSONObject json, Class<?> type)
    {
        Object retVal = null;
        try
        {
            // Needs an accessible no-argument constructor; if creation fails the error is logged
            // and null is returned, skipping every key.
            retVal = type.newInstance();
        }
        catch(IllegalAccessException e1)
        {
            Log.d("Storm8", "error on creating " + type.getName(), e1);
        }
        catch(InstantiationException e2)
        {
            Log.d("Storm8", "error on creating " + type.getName(), e2);
        }

        if(retVal != null)
        {
            // OK, let's try to grab the typed property
            Iterator<String> keys = json.keys();
            while(keys.hasNext())
            {
                String key = keys.next();
                // The "type" key only selects the class and is never assigned, and an empty key
                // has no setter name.
                if(!key.equals("type") && key.length() != 0)
                {
                    Object newValue = json.opt(key);
                    if(newValue != null)
                    {
                        Class<?> expectedTypes = null;
                        Type[] expectedValueTypes = null;
                        String methodName = getSetterName(key);
                        try
                        {
                            Field field = null;
                            // The public field named like the key supplies the hint: expectedTypes
                            // is assigned before the List or HashMap test, so an int field gives
                            // Integer.TYPE even though the block below is skipped; a missing field
                            // throws NoSuchFieldException, caught below, leaving no hint.
                            if(List.class.isAssignableFrom(expectedTypes = (field = type.getField(key)).getType())
                                    || HashMap.class.isAssignableFrom(expectedTypes))
                            {
                                if(StormHashMap.class != expectedTypes)
                                {
                                    // For List and HashMap fields other than StormHashMap the
                                    // generic arguments are kept: List<Foo> gives [Foo] as element
                                    // hint, and HashMap<String, Foo> gives [String, Foo], of which
                                    // parseJSONObject reads the second.
                                    Type fieldType = field.getGenericType();
                                    if(fieldType instanceof java.lang.reflect.ParameterizedType)
                                    {
                                        java.lang.reflect.ParameterizedType pt = (java.lang.reflect.ParameterizedType)fieldType;
                                        expectedValueTypes = pt.getActualTypeArguments();
                                        if(expectedTypes == HashMap.class && expectedValueTypes != null
                                                && expectedValueTypes.length == 2)
                                        {
                                            Class<?> objClass = (Class<?>)expectedValueTypes[0];
                                            if(objClass != String.class)
                                            {
                                                // String type key is the only support
                                                // We use string version
                                                getSetter(methodName, type,
                                                        StormHashMap.class);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                        catch(Exception e)
                        {

                        }

                        // Nested values go through parseTree with the field hints, so a typed
                        // child object, list or map is built before any setter sees it.
                        newValue = parseTree(newValue, expectedTypes, expectedValueTypes);

                        try
                        {
                            Method method = null;

                            // The setter is chosen by exact runtime class: set<Key>(StormHashMap),
                            // set<Key>(ArrayList), or else set<Key>(String) with the string form,
                            // then set<Key>(Object). For key "level" and Integer 3, setLevel("3")
                            // is tried before setLevel(3). Because the class test is exact, a
                            // subclass of either type goes to the String and Object setters.
                            if(newValue.getClass() == StormHashMap.class)
                            {
                                method = type.getMethod(methodName, StormHashMap.class);
                                method.invoke(retVal, newValue);
                            }
                            else if(newValue.getClass() == ArrayList.class)
                            {
                                method = type.getMethod(methodName, ArrayList.class);
                                method.invoke(retVal, newValue);
                            }
                            else
                            {
                                try
                                {
                                    method = type.getMethod(methodName, String.class);
                                    method.invoke(retVal, newValue.toString());
                                }
                                catch(NoSuchMethodException e3)
                                {
                                    method = type.getMethod(methodName, Object.class);
                                    method.invoke(retVal, newValue);
                                }

                            }
                            // A successful setter skips the field fallback below.
                            continue;
                        }
                        catch(NoSuchMethodException e)
                        {
                        }
                        catch(Exception e)
                        {
                            // Other failures, such as a setter throwing, are logged and the field
                            // fallback below still runs, so a value can reach the field after its
                            // setter failed.
                            Log.d("Storm8", "error on calling " + type.getName() + "." + methodName, e);
                        }

                        // No usable setter, fall back to the public field
                        Field field = null;
                        try
                        {
                            // getField finds public fields only, inherited ones included; a key
                            // with neither setter nor field is dropped without a log entry.
                            field = type.getField(key);
                            if(field != null)
                            {
                                Class<?> fieldType = field.getType();
                                // Primitive fields are parsed from the string form, so an int
                                // field given Float 2.5 fails in Integer.parseInt, the error is
                                // logged and the field keeps its old value; boxed and other types
                                // are assigned as they are.
                                if(fieldType == Integer.TYPE)
                                {
                                    field.setInt(retVal, Integer.parseInt(newValue.toString()));
                                }
                                else if(fieldType == Long.TYPE)
                                {
                                    field.setLong(retVal, Long.parseLong(newValue.toString()));
                                }
                                else if(fieldType == Float.TYPE)
                                {
                                    field.setFloat(retVal, Float.parseFloat(newValue.toString()));
                                }
                                else if(fieldType == Double.TYPE)
                                {
                                    field.setDouble(retVal, Double.parseDouble(newValue.toString()));
                                }
                                else if(fieldType == Boolean.TYPE)
                                {
                                    field.setBoolean(retVal, parseBoolean(newValue));
                                }
                                else if(fieldType == String.class)
                                {
                                    field.set(retVal, newValue.toString());
                                }
                                else
                                    field.set(retVal, newValue);
                            }
                        }
                        catch(NoSuchFieldException e2)
                        {
                        }
                        catch(Exception e3)
                        {
                            Log.d("Storm8", "error on setting " + type.getName() + "." + key, e3);
                        }
                    }
                }
            }
        }

        // Null only when the instance could not be created; keys that failed to apply leave those
        // members as the constructor set them.
        return retVal;
    }

    /**
     * Reused by every getSetterName call on this instance; each call clears it and returns a new
     * String, so earlier names are not changed.
     */
    private StringBuilder setMethodName = new StringBuilder();

    private String getSetterName(String key)
    {
        String retVal = null;
        if(key != null && key.length() != 0)
        {
            setMethodName.setLength(0);
            // Upper-cases only the first character: "coins" gives "setCoins", "x" gives "setX",
            // and "_id" gives "set_id".
            retVal = setMethodName.append("set").append(Character.toUpperCase(key.charAt(0))).append(key.substring(1))
                    .toString();
        }

        return retVal;
    }

    /**
     * Returns null when the type has no public method with exactly that parameter type; every
     * exception is swallowed.
     */
    private Method getSetter(String methodName, Class<?> type, Class<?> pt)
    {
        Method retVal = null;
        try
        {
            retVal = type.getMethod(methodName, pt);
        }
        catch(Exception e)
        {
        }

        return retVal;
    }

    /**
     * Applies an already parsed map to an existing object with the same setter-then-field order as
     * parseTypedJSONObject, but without field-type hints.
     */
    public void setTypedJSONObject(StormHashMap newObj, Object obj)
    {
        Object newValue;
        // A null target is left alone; null values and the "type" key are skipped as in
        // parseTypedJSONObject.
        if(obj != null)
        {
            Class<?> type = obj.getClass();
            Iterator<String> it = newObj.keySet().iterator();
            while(it.hasNext())
            {
                String key = it.next();
                if(!key.equals("type") && key.length() != 0)
                {
                    Object value = newObj.get(key);
                    if(value != null)
                    {
                        // Each value is parsed again without a hint, so numeric strings become
                        // numbers before any setter is tried: "05" becomes Integer 5 and a String
                        // setter then receives "5".
                        newValue = parseTree(value);
                        String methodName = getSetterName(key);
                        try
                        {
                            Method method = null;

                            if(newValue.getClass() == StormHashMap.class)
                            {
                                method = type.getMethod(methodName, StormHashMap.class);
                                method.invoke(obj, newValue);
                            }
                            else if(newValue.getClass() == ArrayList.class)
                            {
                                method = type.getMethod(methodName, ArrayList.class);
                                method.invoke(obj, newValue);
                            }
                            else
                            {
                                try
                                {
                                    method = type.getMethod(methodName, String.class);
                                    method.invoke(obj, newValue.toString());
                                }
                                catch(NoSuchMethodException e3)
                                {
                                    method = type.getMethod(methodName, Object.class);
                                    method.invoke(obj, newValue);
                                }
                            }
                            continue;
                        }
                        catch(NoSuchMethodException e)
                        {
                        }
                        catch(Exception e)
                        {
                            // As above, a failure other than a missing method is logged and the
                            // public field is still tried.
                            Log.d("Storm8", "error on calling " + type.getName() + "." + methodName, e);
                        }

                        // No usable setter, fall back to the public field
                        Field field = null;
                        try
                        {
                            field = type.getField(key);
                            if(field != null)
                            {
                                Class<?> fieldType = field.getType();
                                // Primitive fields take values parsed from the string form;
                                // conversion errors are logged and leave the field unchanged.
                                if(fieldType == Integer.TYPE)
                                {
                                    field.setInt(obj, Integer.parseInt(newValue.toString()));
                                }
                                else if(fieldType == Long.TYPE)
                                {
                                    field.setLong(obj, Long.parseLong(newValue.toString()));
                                }
                                else if(fieldType == Float.TYPE)
                                {
                                    field.setFloat(obj, Float.parseFloat(newValue.toString()));
                                }
                                else if(fieldType == Double.TYPE)
                                {
                                    field.setDouble(obj, Double.parseDouble(newValue.toString()));
                                }
                                else if(fieldType == Boolean.TYPE)
                                {
                                    field.setBoolean(obj, parseBoolean(newValue));
                                }
                                else if(fieldType == String.class)
                                {
                                    field.set(obj, newValue.toString());
                                }
                                else
                                    field.set(obj, newValue);
                            }
                        }
                        catch(NoSuchFieldException e2)
                        {
                        }
                        catch(Exception e3)
                        {
                            Log.d("Storm8", "error on setting " + type.getName() + "." + key, e3);
                        }
                    }
                }
            }
        }
    }

    Object parseJSONObject(JSONObject object)
    {
        return parseJSONObject(object, null, null);
    }

    /**
     * Builds a StormHashMap holding every key; values are parsed with the second generic argument
     * as hint, so for HashMap<String, Integer> a value "5" becomes Integer 5, while any other
     * paramTypes length gives no hint.
     */
    Object parseJSONObject(JSONObject object, Class<?> expectedClass, Type[] paramTypes)
    {
        StormHashMap hashMap = new StormHashMap();
        Class<?> expectedTypeClass = null;

        if(paramTypes != null && paramTypes.length == 2 && paramTypes[1] instanceof Class<?>)
        {
            expectedTypeClass = (Class<?>)paramTypes[1];
        }

        Iterator<String> keys = object.keys();
        while(keys.hasNext())
        {
            String key = keys.next();
            Object value = object.opt(key);
            // opt returns JSONObject.NULL rather than null for JSON nulls, so those keys are kept,
            // holding that marker unless the value hint is String.
            if(value != null)
            {
                Object parsedValue = parseTree(value, expectedTypeClass, null);
                hashMap.put(key, parsedValue);
            }
        }

        return hashMap;
    }
}
