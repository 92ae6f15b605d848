/*
 * Parses a JSON object string and copies each top-level key and value into a new HashMap; nested
 * objects and arrays stay as their org.json types. Text that is not a JSON object is logged and
 * gives an empty map.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns a JSON object into a map of its top-level values (JSON booleans become Boolean).
 */
public class JsonMap {
    public static Map<String, Object> getMap(String json) {
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                // JSONObject.NULL becomes a real null, so get returns null for both a JSON null
                // and an absent key.
                map.put(key, value == JSONObject.NULL ? null : value);
            }
        } catch (JSONException e) {
            Log.e(Consts.TAG, "not a JSON object: " + json);
        }
        return map;
    }
}
