/*
 * Reads and writes booleans and strings in the application's private health preferences file. Each
 * call fetches the file again through MyApplication, so getInstance can hand out a new object each
 * time without losing any state.
 */
package com.veltavex.health.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltavex.health.MyApplication;

public class PrefsStore {

    public static PrefsStore getInstance() {
        return new PrefsStore();
    }

    public SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("health", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
