/*
 * Streams values as JSON through an android.util.JsonWriter. writeObject picks a form by runtime
 * type and recurses into arrays, collections and maps. For other objects it looks up an
 * ObjectEncoder or ValueEncoder by exact class; these call back into parseField, parseLongField
 * and fetch to emit members or a bare value. Most writes first pass checkActive, which throws
 * through CompositeCallback.throwState when valid is false.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonEncoder implements FieldParser, EncoderValueContext {
    /**
     * Keyed by exact runtime class, so a subclass does not pick up its parent's encoder.
     */
    public final Map<Class<?>, ObjectEncoder<?>> classAdapters;
    public final ObjectEncoder<Object> fallbackAdapter;
    /**
     * When true, a null named value is left out entirely; when false, it is written as the name
     * followed by null.
     */
    public final boolean serializeNulls;
    public final Map<Class<?>, ValueEncoder<?>> typeAdapters;
    public final boolean valid;
    public final JsonWriter writer;

    public JsonEncoder(BufferedWriter sink, HashMap hashMap, HashMap hashMap2, FallbackEncoder fallbackAdapter, boolean z) {
        this.valid = true;
        this.writer = new JsonWriter(sink);
        this.classAdapters = hashMap;
        this.typeAdapters = hashMap2;
        this.fallbackAdapter = fallbackAdapter;
        this.serializeNulls = z;
    }

    /**
     * Writes the descriptor's name followed by obj, with null handled as in writeNamedObject.
     */
    @Override
    public final JsonEncoder parseField(FieldDescriptor field, Object obj) throws IOException {
        writeNamedObject(obj, field.name);
        return this;
    }

    /**
     * Writes a bare string value with no name, so the writer must already be after a name or
     * inside an array.
     */
    @Override
    public final JsonEncoder fetch(String str) throws IOException {
        checkActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final JsonEncoder fetchCached(boolean z) throws IOException {
        checkActive();
        this.writer.value(z);
        return this;
    }

    @Override
    public final JsonEncoder parseLongField(FieldDescriptor field, long j) throws IOException {
        String name = field.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(j);
        return this;
    }

    /**
     * Types are checked in this order: null, Number, arrays, Collection, Map, class ObjectEncoder,
     * class ValueEncoder, enum, then fallback; the first match wins. For example, a List of two
     * enums becomes a JSON array of their two name() strings.
     */
    public final JsonEncoder writeObject(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            if (obj instanceof Number) {
                jsonWriter.value((Number) obj);
            } else {
                String str = null;
                if (obj.getClass().isArray()) {
                    if (obj instanceof byte[]) {
                        byte[] val = (byte[]) obj;
                        checkActive();
                        // A byte array becomes one Base64 string; flag 2 is NO_WRAP, so the string
                        // has no line breaks.
                        jsonWriter.value(Base64.encodeToString(val, 2));
                    } else {
                        jsonWriter.beginArray();
                        if (obj instanceof int[]) {
                            for (int i : (int[]) obj) {
                                jsonWriter.value(i);
                            }
                        } else if (obj instanceof long[]) {
                            for (long j : (long[]) obj) {
                                checkActive();
                                jsonWriter.value(j);
                            }
                        } else {
                            int i2 = 0;
                            if (obj instanceof double[]) {
                                for (double d : (double[]) obj) {
                                    // JsonWriter rejects NaN and infinite doubles unless it is
                                    // lenient, so such elements raise an IllegalArgumentException.
                                    jsonWriter.value(d);
                                }
                            } else if (obj instanceof boolean[]) {
                                for (boolean z : (boolean[]) obj) {
                                    jsonWriter.value(z);
                                }
                            } else {
                                // Boxed arrays recurse element by element, so null elements are
                                // written as JSON null.
                                if (obj instanceof Number[]) {
                                    for (Number number : (Number[]) obj) {
                                        writeObject(number);
                                    }
                                } else {
                                    Object[] objArr = (Object[]) obj;
                                    int length = objArr.length;
                                    while (i2 < length) {
                                        writeObject(objArr[i2]);
                                        i2++;
                                    }
                                }
                            }
                        }
                        jsonWriter.endArray();
                    }
                } else if (obj instanceof Collection) {
                    jsonWriter.beginArray();
                    for (Object obj2 : (Collection) obj) {
                        writeObject(obj2);
                    }
                    jsonWriter.endArray();
                } else if (obj instanceof Map) {
                    Map map = (Map) obj;
                    jsonWriter.beginObject();
                    // Map keys must be Strings. Any other key type fails the cast, and the error
                    // is rethrown as AppRuntimeException naming the key and its class.
                    for (Object obj3 : map.entrySet()) {
                        Map.Entry entry = (Map.Entry) obj3;
                        Object key = entry.getKey();
                        try {
                            writeNamedObject(entry.getValue(), (String) key);
                        } catch (ClassCastException e) {
                            throw new AppRuntimeException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                        }
                    }
                    jsonWriter.endObject();
                } else {
                    ObjectEncoder objectEncoder = this.classAdapters.get(obj.getClass());
                    if (objectEncoder != null) {
                        // An ObjectEncoder writes only members, so the braces around its output
                        // are opened and closed here.
                        jsonWriter.beginObject();
                        objectEncoder.encode(obj, this);
                        jsonWriter.endObject();
                    } else {
                        ValueEncoder valueEncoder = this.typeAdapters.get(obj.getClass());
                        if (valueEncoder != null) {
                            // A ValueEncoder writes a single value with no surrounding braces.
                            valueEncoder.encode(obj, this);
                        } else {
                            // An enum with no registered encoder is written as its constant name.
                            if (obj instanceof Enum) {
                                str = ((Enum) obj).name();
                            }
                            if (str != null) {
                                checkActive();
                                jsonWriter.value(str);
                            } else {
                                // Anything left unmatched goes to fallbackAdapter inside braces.
                                jsonWriter.beginObject();
                                this.fallbackAdapter.encode(obj, this);
                                jsonWriter.endObject();
                            }
                        }
                    }
                }
            }
        }
        return this;
    }

    /**
     * With serializeNulls true, a null obj writes nothing at all, not even the name.
     */
    public final JsonEncoder writeNamedObject(Object obj, String str) throws IOException {
        if (this.serializeNulls) {
            if (obj == null) {
                return this;
            }
            checkActive();
            JsonWriter jsonWriter = this.writer;
            jsonWriter.name(str);
            writeObject(obj);
        } else {
            checkActive();
            JsonWriter jsonWriter2 = this.writer;
            jsonWriter2.name(str);
            if (obj == null) {
                jsonWriter2.nullValue();
            } else {
                writeObject(obj);
            }
        }
        return this;
    }

    public final void checkActive() throws IOException {
        if (!this.valid) {
            CompositeCallback.throwState("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
