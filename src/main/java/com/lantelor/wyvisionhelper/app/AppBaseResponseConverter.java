package com.lantelor.wyvisionhelper.app;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads the envelope's code, message and raw data; a reply that is no JSON object fails the call.
 */
public class AppBaseResponseConverter implements JsonDeserializer<AppBaseResponse> {

    @Override
    public AppBaseResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        return new AppBaseResponse(text(object.get(AppBaseResponse.KEY_CODE)), text(object.get(AppBaseResponse.KEY_MESSAGE)), object.get(AppBaseResponse.KEY_DATA));
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
