/*
 * Holds one eagerly created shared parser. Both getters return that same instance, and fromJson
 * and parse both delegate to parseObject, so they behave identically.
 */
package json;

/**
 * Shared JsonMapper of the API listeners.
 */
public final class JsonParser extends JsonMapper {
    private static final JsonParser INSTANCE = new JsonParser();

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    public static JsonMapper getMapper() {
        return INSTANCE;
    }

    public <T> T fromJson(Class<T> type, String json) {
        return parseObject(type, json);
    }

    public <T> T parse(Class<T> type, String json) {
        return parseObject(type, json);
    }
}
