package com.yang.base.utils.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.yang.base.base.BaseApp;

/**
 * SharedPreferences access where the type follows the value: get returns the type of its default
 * value, put stores the type of the given value. The forms without a Context use the application
 * context.
 */
public class SPUtil {

    private static final String FILE_NAME = "base_sp";

    /**
     * Uses BaseApp's context, so BaseApp must already be created.
     */
    public static void put(String key, Object value) {
        put(BaseApp.getAppContext(), key, value);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Only Boolean, Integer, Long, Float, String or null are handled. Any other type fails the
        // String cast below.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value removes the key.
            editor.putString(key, (String) value);
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getSp(BaseApp.getAppContext());
        // The default must have the type that was put: after put(k, 5), read with get(k, 0), not
        // get(k, 0L). A mismatch throws ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default lands here and returns null when the key is absent.
        return sp.getString(key, (String) defaultValue);
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
