/*
 * Parses JSON into the given class through one shared Gson instance.
 */
package com.veltavex.health.util;

import com.google.gson.Gson;

public class JsonParser {
    public static Gson gson = new Gson();

    public static <T> T parse(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
