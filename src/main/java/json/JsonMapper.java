package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson mapping of response text onto the models.
 */
public class JsonMapper {
    private final Gson gson = new Gson();

    public <T> T parseObject(Class<T> type, String json) {
        // Gson returns null for null input and throws on malformed text.
        return gson.fromJson(json, type);
    }

    public <T> T parseType(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
