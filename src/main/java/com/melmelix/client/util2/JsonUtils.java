/*
 * All helpers share one Gson with default settings; Gson is thread-safe, so one instance serves
 * every call.
 */
package com.melmelix.client.util2;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers over one shared Gson.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * A JSON array as a list of clazz; an empty list for null or "null".
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        // getParameterized builds List<clazz>, so elements come back as clazz objects rather than
        // generic maps; the "null" literal makes Gson return null, which becomes an empty list
        // below.
        List<T> list = (List<T>) gson.fromJson(json == null ? "null" : json,
                TypeToken.getParameterized(List.class, clazz).getType());
        return list == null ? new ArrayList<T>() : list;
    }

    public static List<String> parseStringList(String json) {
        return parseList(json, String.class);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Malformed text throws JsonSyntaxException here; null text gives null.
        return gson.fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /**
     * Like fromJson, but null instead of an exception when the text does not fit the class.
     */
    public static <T> T fromJson2(String json, Class<T> clazz) {
        try {
            // JsonSyntaxException is a JsonParseException, so malformed text lands here as well as
            // type mismatches.
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
