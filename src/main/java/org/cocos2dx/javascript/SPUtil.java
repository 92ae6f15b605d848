/*
 * Reads and writes single values in the private preferences file "sgll_data". put chooses the
 * editor method from the value's runtime type, and get chooses the getter from the default's type.
 * A key should therefore be read with a default of the type it was written with; otherwise the
 * SharedPreferences getter throws ClassCastException. put uses apply, which commits in the
 * background.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps small values in the app's preferences, typed by the value or the default given.
 */
public class SPUtil {
    private static final String FILE_NAME = "sgll_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its text; for example, a Double 1.5 becomes "1.5" and
            // null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default is cast to String, so a null default returns null when the key is
        // absent, and a default of another type throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
