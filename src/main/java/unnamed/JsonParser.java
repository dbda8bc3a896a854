package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reading JSON with android.util.JsonReader the way the program's parsers do: the value at hand is walked
 * and a handler is called for each field of an object (with the field name; the handler reads the value)
 * or for each element of an array (the handler reads the element; what it returns is collected).
 * Handlers are the program's function objects; the one "invoke" method each has is called.
 */
public class JsonParser {
    /** The parser object, made on first use, as Kotlin callers reach it before calling its functions. */
    public static final Logger5<JsonParser> INSTANCE = new Logger5<>(JsonParser::new);
    public static final Logger5<JsonParser> instance = INSTANCE;
    public static final Logger5<JsonParser> parser = INSTANCE;
    public static final Logger5<JsonParser> defaultParser = INSTANCE;
    public static final Logger5<JsonParser> logger = INSTANCE;
    public static final Logger5<JsonParser> log = INSTANCE;
    public static final Logger5<JsonParser> lazyReader = INSTANCE;
    public static final Logger5<JsonParser> lazyState = INSTANCE;
    public static final Logger5<JsonParser> sharedState = INSTANCE;

    protected JsonParser() {
    }

    public static JsonReader createReader(Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.setLenient(true);
        return jsonReader;
    }

    public static JsonReader createReader(String json) {
        return createReader(new StringReader(json));
    }

    public static JsonReader open(Reader reader) {
        return createReader(reader);
    }

    public static JsonReader newJsonReader(Reader reader) {
        return createReader(reader);
    }

    private static Object call(Object handler, Object arg) {
        Method zeroArg = null;
        for (Method method : handler.getClass().getMethods()) {
            if (!method.getName().equals("invoke") || method.isBridge()) {
                continue;
            }
            try {
                if (method.getParameterCount() == 1 && arg != null) {
                    return method.invoke(handler, arg);
                }
                if (method.getParameterCount() == 0) {
                    zeroArg = method;
                }
            } catch (ReflectiveOperationException e) {
                Closeables.<RuntimeException>rethrow(e.getCause() != null ? e.getCause() : e);
            }
        }
        if (zeroArg == null) {
            throw new IllegalArgumentException("not a handler: " + handler);
        }
        try {
            return zeroArg.invoke(handler);
        } catch (ReflectiveOperationException e) {
            Closeables.<RuntimeException>rethrow(e.getCause() != null ? e.getCause() : e);
            return null;
        }
    }

    /** Walks the value at hand: each field of an object goes to the handler by name, each array element to the handler; array results are returned. */
    public static List readObject(JsonReader reader, Object handler) throws IOException {
        ArrayList results = new ArrayList();
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            while (reader.hasNext()) {
                call(handler, reader.nextName());
            }
            reader.endObject();
        } else if (token == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                results.add(call(handler, null));
            }
            reader.endArray();
        } else {
            reader.skipValue();
        }
        return results;
    }

    public static List readArray(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    public static List readList(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    public static List parse(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    public static List parseObject(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    public static List read(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    public static List readElement(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    public static List readAttributes(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    public static List forEachField(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    public static List forEachProperty(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    public static List forEachEntry(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    public static List forEachObject(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    public static List forEachElement(JsonReader reader, Object handler) throws IOException {
        return readObject(reader, handler);
    }

    /**
     * The value at hand as text: a string, number or boolean as written, null for null. In an object the
     * field named key (or one of keys) is taken; in an array the first element that gives text.
     */
    public static String readString(JsonReader reader, String key, Set keys) throws IOException {
        switch (reader.peek()) {
            case NULL:
                reader.nextNull();
                return null;
            case BOOLEAN:
                return String.valueOf(reader.nextBoolean());
            case BEGIN_OBJECT: {
                String result = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (result == null && (name.equals(key) || keys != null && keys.contains(name))) {
                        result = readString(reader, key, keys);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                return result;
            }
            case BEGIN_ARRAY: {
                String result = null;
                reader.beginArray();
                while (reader.hasNext()) {
                    if (result == null) {
                        result = readString(reader, key, keys);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endArray();
                return result;
            }
            default:
                return reader.nextString();
        }
    }

    public static String readValue(JsonReader reader, String key, Set keys) throws IOException {
        return readString(reader, key, keys);
    }

    /**
     * The value at hand as one text: an array's elements (each read as readString does) joined by
     * the separator, any other value as readString gives it.
     */
    public static String readList(JsonReader reader, String separator, String key, Set keys) throws IOException {
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            return readString(reader, key, keys);
        }
        StringBuilder joined = new StringBuilder();
        reader.beginArray();
        while (reader.hasNext()) {
            String item = readString(reader, key, keys);
            if (item != null) {
                if (joined.length() > 0) {
                    joined.append(separator);
                }
                joined.append(item);
            }
        }
        reader.endArray();
        return joined.toString();
    }

    public static String readValue(JsonReader reader) throws IOException {
        return readString(reader, null, null);
    }

    public static boolean readBoolean(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return false;
            case NUMBER:
                return reader.nextDouble() != 0.0d;
            case STRING: {
                String s = reader.nextString();
                return s.equalsIgnoreCase("true") || s.equals("1");
            }
            default:
                reader.skipValue();
                return false;
        }
    }

    /** A number (or a string holding one) as Long or Double; null for anything else. */
    public static Number readNumber(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token != JsonToken.NUMBER && token != JsonToken.STRING) {
            reader.skipValue();
            return null;
        }
        String s = reader.nextString().trim();
        try {
            return Long.valueOf(s);
        } catch (NumberFormatException e) {
            try {
                return Double.valueOf(s);
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    public static Number readOptional(JsonReader reader) throws IOException {
        return readNumber(reader);
    }

    public static Integer readIntOrNull(JsonReader reader) throws IOException {
        Number number = readNumber(reader);
        return number != null ? Integer.valueOf(number.intValue()) : null;
    }

    public static void consume(JsonReader reader) throws IOException {
        reader.skipValue();
    }

    private static Object readAny(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                LinkedHashMap map = new LinkedHashMap();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readAny(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                ArrayList list = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readAny(reader));
                }
                reader.endArray();
                return list;
            }
            case NULL:
                reader.nextNull();
                return null;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                return readNumber(reader);
            default:
                return reader.nextString();
        }
    }

    /** A JSON object as a map of maps, lists, strings, numbers and booleans; empty for anything else or on a parse error. */
    public static Map parseMap(String json) {
        if (json == null) return new LinkedHashMap();
        try {
            Object value = readAny(createReader(json));
            return value instanceof Map ? (Map) value : new LinkedHashMap();
        } catch (IOException | IllegalStateException e) {
            return new LinkedHashMap();
        }
    }

    public static Map parse(String json) {
        return parseMap(json);
    }

    public static Map parseAttributes(String json) {
        return parseMap(json);
    }

    /** A JSON object of names to values as a map of strings (values as text). */
    public static Map<String, String> parseStringMap(String json) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        for (Object entry : parseMap(json).entrySet()) {
            Object value = ((Map.Entry) entry).getValue();
            result.put((String) ((Map.Entry) entry).getKey(), value == null ? null : String.valueOf(value));
        }
        return result;
    }

    public static Map<String, String> parseHeaderMap(String json) {
        return parseStringMap(json);
    }
}
