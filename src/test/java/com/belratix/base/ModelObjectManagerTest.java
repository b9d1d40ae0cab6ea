/*
 * Exercises ModelObjectManager, which turns JSON into objects: a 'type' key is looked up in
 * AppConfig.nameClassMap to pick the class, and the other keys are written through setters or
 * public fields, with strings converted to each field's type. parseHashMap gives a StormHashMap
 * only for JSON whose type is not registered, and that map's getters read loosely and return
 * defaults for missing keys. The two test classes are registered before each test and removed
 * after it, because nameClassMap is shared static state.
 */
package com.belratix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belratix.app.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ModelObjectManagerTest
{
    public static class Recipe
    {
        public String name;
        public int minutes;
    }

    /**
     * Mixes public fields with private ones that only their setters can reach, so the parse must
     * use both ways of writing a value.
     */
    public static class Stove
    {
        public String name;
        public int level;
        public boolean open;
        public List<Recipe> recipes;
        public StormHashMap prices;
        public double weight;
        public HashMap<String, List<String>> shelves;
        private String owner;
        private StormHashMap schedule;
        private ArrayList<?> stages;

        public void setOwner(String owner)
        {
            this.owner = owner;
        }

        public void setSchedule(StormHashMap schedule)
        {
            this.schedule = schedule;
        }

        public void setStages(ArrayList<?> stages)
        {
            this.stages = stages;
        }
    }

    private final ModelObjectManager manager = new ModelObjectManager();

    @Before
    public void register()
    {
        AppConfig.nameClassMap.put("TestStove", Stove.class);
        AppConfig.nameClassMap.put("TestRecipe", Recipe.class);
    }

    @After
    public void unregister()
    {
        AppConfig.nameClassMap.remove("TestStove");
        AppConfig.nameClassMap.remove("TestRecipe");
    }

    @Test
    public void buildsTypedObjectThroughSettersAndPublicFields() throws Exception
    {
        // Numbers and booleans arrive as strings ('4', '1', '12'), so the manager must convert
        // them to the field's type; the nested object names its own type and must become a Recipe
        // inside the list.
        Stove stove = (Stove)manager.parseTree(new JSONObject("{type:'TestStove', name:'Oven', level:'4', open:'1',"
                + " owner:'Ann', recipes:[{type:'TestRecipe', name:'Bun', minutes:5}], prices:{bun:'12', cake:2.5},"
                + " schedule:{opens:8}, stages:[1, 'knead']}"));

        assertEquals("Oven", stove.name);
        assertEquals(4, stove.level);
        assertTrue(stove.open);
        assertEquals("Ann", stove.owner);
        assertEquals("Bun", stove.recipes.get(0).name);
        assertEquals(5, stove.recipes.get(0).minutes);
        assertEquals(12, stove.prices.getInt("bun"));
        assertEquals(2.5f, stove.prices.getFloat("cake"), 0);
        assertEquals(8, stove.schedule.getInt("opens"));
        // An untyped JSON array keeps its mixed Integer and String elements in order.
        assertEquals(Arrays.asList(1, "knead"), stove.stages);
    }

    @Test
    public void keepsADoubleWhole() throws Exception
    {
        // Exact equality with a delta of 0 fails if the value loses digits on the way, for example
        // by passing through a float.
        Stove stove = (Stove)manager.parseTree(new JSONObject("{type:'TestStove', weight:0.123456789}"));
        assertEquals(0.123456789, stove.weight, 0);
    }

    @Test
    public void readsAMapOfLists() throws Exception
    {
        // The field is declared HashMap<String, List<String>>, so the inner JSON array must become
        // a java.util.List for List.equals to match.
        Stove stove = (Stove)manager.parseTree(new JSONObject("{type:'TestStove', shelves:{top:['bun', 'cake']}}"));
        assertEquals(Arrays.asList("bun", "cake"), stove.shelves.get("top"));
    }

    @Test
    public void untypedJsonBecomesLenientStormHashMaps() throws Exception
    {
        // 'Unmapped' has no entry in nameClassMap, so the JSON stays a map, and 'count' is held as
        // the number 7, not the string '7'.
        StormHashMap map = manager.parseHashMap(new JSONObject("{type:'Unmapped', count:'7', ok:true, flag:'0',"
                + " ratio:'0.5', list:['a', 2], inner:{id:3}}"));

        assertEquals(7, map.get("count"));
        assertEquals("Unmapped", map.getString("type"));
        assertTrue(map.getBoolean("ok"));
        // The string '0' reads as false.
        assertFalse(map.getBoolean("flag"));
        assertEquals(0.5f, map.getFloat("ratio"), 0);
        assertEquals(Arrays.asList("a", 2), map.getArray("list"));
        assertEquals(3, map.getDictionary("inner").getInt("id"));
        // Missing keys give null, false or 0 instead of throwing, and getDictionary on a value
        // that is not a map gives null.
        assertNull(map.getString("missing"));
        assertFalse(map.getBoolean("missing"));
        assertEquals(0, map.getInt("missing"));
        assertNull(map.getDictionary("count"));
    }

    @Test
    public void refusesWhatIsNotAMapOrNotTheExpectedClass() throws Exception
    {
        // An array is not a map, and JSON naming a registered type is not turned into a plain map,
        // so both give null; asking parseTree for Recipe when the JSON names TestStove gives null
        // as well.
        assertNull(manager.parseHashMap(new JSONArray("[1, 2]")));
        assertNull(manager.parseHashMap(new JSONObject("{type:'TestRecipe', name:'Bun'}")));
        assertNull(manager.parseTree(new JSONObject("{type:'TestStove'}"), Recipe.class, null));
    }

    @Test
    public void updatesAnExistingObjectFromAMap()
    {
        Stove stove = new Stove();
        StormHashMap changes = new StormHashMap();
        changes.put("level", "9");
        changes.put("owner", "Bo");
        // Stove has no 'type' field; the update is expected to pass this entry over rather than
        // fail.
        changes.put("type", "Ignored");

        // Writes onto an existing object, converting '9' to an int and going through setOwner for
        // the private field.
        manager.setTypedJSONObject(changes, stove);

        assertEquals(9, stove.level);
        assertEquals("Bo", stove.owner);
    }
}
