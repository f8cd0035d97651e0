/*
 * Reads and writes single values in the private "app_config" preferences, picking the typed getter
 * or putter from the runtime class of the default or value. A key must be read with the type it
 * was written with, since SharedPreferences throws a ClassCastException on a mismatched getter.
 */
package com.zalnolin.yd.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnolin.yd.net.NetApplication;

/**
 * Preferences of the app. A value is read back with the boxed type of the default, so a Long
 * default gives a Long and a Boolean default a Boolean.
 */
public class SharePreferenceUtils {
    private static SharedPreferences prefs() {
        // Looked up on every call through NetApplication's context, which is set only once that
        // application's onCreate has run.
        return NetApplication.getContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, such as a String, a Double or null, is read as a string, so a Double
        // default gives back text.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but a following get already sees the new value.
        editor.apply();
    }
}
