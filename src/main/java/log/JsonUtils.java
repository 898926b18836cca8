/*
 * Turns objects into JSON and back through one shared Gson; fromJson answers null instead of
 * throwing when the text does not fit the requested type.
 */
package log;

import com.google.gson.Gson;

/**
 * JSON of the ViewBinding screens, with Gson.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
