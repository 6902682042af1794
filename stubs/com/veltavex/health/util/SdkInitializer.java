// Stand-in for the analytics SDK: it sends nothing; it keeps the params set on it.
package com.veltavex.health.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SdkInitializer {
    public static Map<String, String> params = new HashMap<>();

    public static void init(Context context, String appId, String appKey, String partnerId, String host) {
    }

    public static void startSession() {
    }

    public static void activate() {
    }

    public static void setParam(String key, String value) {
        params.put(key, value);
    }
}
