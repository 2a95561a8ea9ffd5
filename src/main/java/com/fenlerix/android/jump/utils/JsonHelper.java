package com.fenlerix.android.jump.utils;

import org.json.JSONException;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.util.Map;

/**
 * Reads JSON text into plain Java values: objects as maps, arrays as lists, whole numbers as Long,
 * other numbers as Double.
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    /**
     * @throws JSONException when the text is not JSON, or is JSON but not an object
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> jsonToMap(String json) throws JSONException {
        Object value;
        try {
            value = new JSONParser().parse(json);
        } catch (ParseException e) {
            throw new JSONException("Invalid JSON: " + e);
        }
        if (!(value instanceof JSONObject)) {
            throw new JSONException("A JSON object was expected");
        }
        return (Map<String, Object>) value;
    }
}
