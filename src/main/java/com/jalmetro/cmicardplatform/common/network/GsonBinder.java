/*
 * Supplies one shared Gson instance and a toJson helper that wraps it. The instance writes null
 * fields, formats dates as year-month-day plus time, and leaves HTML characters such as < and &
 * unescaped. Every String is routed through StringConverter.
 */
package com.jalmetro.cmicardplatform.common.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonBinder {
    public final static Gson gson = new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss")
            .disableHtmlEscaping().registerTypeAdapter(String.class, new StringConverter()).create();

    /**
     * 将对象转换为json字符串，对象为空或转换失败时返回空字符串
     */
    public static String toJson(Object object) {
        String result = "";
        if (object == null) {
            return result;
        }
        try {
            result = gson.toJson(object);
        } catch (Exception e) {
        }
        return result;
    }

    public static class StringConverter implements JsonSerializer<String>, JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement src, Type srcType, JsonDeserializationContext dt) {
            // getAsJsonPrimitive throws when the value is an object or an array, so a String field
            // given a nested JSON structure fails the whole parse.
            JsonPrimitive little = src.getAsJsonPrimitive();
            return little.getAsString();
        }

        @Override
        public JsonElement serialize(String src, Type t, JsonSerializationContext jsc) {
            // Both null and the literal text "null" are written as "", so the string "null" does
            // not survive a round trip.
            if (src == null||src.equals("null")) {
                return new JsonPrimitive("");
            }
            return new JsonPrimitive(src.toString());
        }
    }
}
