package com.huawei.hms.ads.consent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Stand-in for com.huawei.hms.ads.consent.JsonUtil from the Huawei HMS ads consent SDK, which is not served: only what the
 * project's copies of that SDK use. Bean to JSON and back, through Gson.
 */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
