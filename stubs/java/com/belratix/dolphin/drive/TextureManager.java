// Stands in for the 3-D renderer's texture manager: gives each texture file a key; no image is loaded.
package com.belratix.dolphin.drive;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
    public static TextureManager instance = new TextureManager();

    private final Map<String, Integer> keys = new HashMap<String, Integer>();

    public int texKeyForTexFile(String file) {
        Integer key = keys.get(file);
        if (key == null) {
            key = keys.size() + 1;
            keys.put(file, key);
        }
        return key;
    }
}
