/*
 * Builds a message by editing one mutable instance and merging other messages into it field by
 * field through reflection. The constructor makes that instance from the default message. build
 * hands the instance out and marks it built. The next mergeFrom first moves the contents into a
 * fresh instance, so this class writes no more to the message it handed out. build rejects an
 * instance whose check, dynamicMethod 1, yields the byte 0.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The builder of a protobuf-lite message (ProtoBase2): it edits a mutable instance made by the
 * message (dynamicMethod 4) and hands it out on build(); after that, the next change first copies it
 * (copyOnWrite). The field info of the messages is hidden, so a merge goes over the message's fields:
 * lists are appended, sub-messages merged, other values taken where they are set.
 */
public class BaseApiClient implements ApiClientApi {
    public final ProtoBase2 prototype;
    /**
     * The message being edited; after build it is replaced by a copy rather than written to.
     */
    public ProtoBase2 instance;
    public boolean isBuilt;

    public BaseApiClient(ProtoBase2 defaultInstance) {
        this.prototype = defaultInstance;
        this.instance = (ProtoBase2) defaultInstance.dynamicMethod(4, null);
        this.isBuilt = false;
    }

    public final void copyOnWrite() {
        // Copies the current contents into a new instance made from the prototype, so edits after
        // build go to the copy and not to the returned message.
        ProtoBase2 copy = (ProtoBase2) prototype.dynamicMethod(4, null);
        mergeFromInstance(copy, instance);
        instance = copy;
    }

    public final ProtoBase2 buildPartial() {
        if (isBuilt) {
            return instance;
        }
        isBuilt = true;
        return instance;
    }

    public final ProtoBase2 build() {
        ProtoBase2 result = buildPartial();
        Object initialized = result.dynamicMethod(1, null);
        // Only a Byte equal to 0 counts as missing fields; any other result passes.
        if (initialized instanceof Byte && (Byte) initialized == 0) {
            throw new IllegalStateException("Message was missing required fields.");
        }
        return result;
    }

    public final BaseApiClient mergeFrom(ProtoBase2 message) {
        // After build the returned instance is shared, so it is copied once before this merge and
        // the flag is reset; later merges then edit the copy in place.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        mergeFromInstance(instance, message);
        return this;
    }

    @SuppressWarnings("unchecked")
    public static void mergeFromInstance(ProtoBase2 dest, ProtoBase2 src) {
        try {
            // Fields come from src's class chain and are read from dest too, so dest must have the
            // same fields; static fields and Object's are skipped.
            for (Class<?> c = src.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    Object value = f.get(src);
                    Object current = f.get(dest);
                    // Lists append in order: dest [a] and src [b, c] give [a, b, c]; an empty src
                    // list leaves dest's list as it is.
                    if (value instanceof List) {
                        if (((List<?>) value).isEmpty()) {
                            continue;
                        }
                        List<Object> merged = new ArrayList<>();
                        if (current instanceof List) {
                            merged.addAll((List<Object>) current);
                        }
                        merged.addAll((List<Object>) value);
                        // A ProtobufList in dest keeps its list type: it is grown, emptied and
                        // refilled with the merged items.
                        if (current instanceof ProtobufList) {
                            ProtobufList<Object> list = ((ProtobufList<Object>) current).ensureCapacity(merged.size());
                            list.clear();
                            list.addAll(merged);
                            f.set(dest, list);
                        } else {
                            f.set(dest, merged);
                        }
                    } else if (value instanceof ProtoBase2 && current instanceof ProtoBase2 && current != value) {
                        ProtoBase2 copy = (ProtoBase2) ((ProtoBase2) current).dynamicMethod(4, null);
                        mergeFromInstance(copy, (ProtoBase2) current);
                        mergeFromInstance(copy, (ProtoBase2) value);
                        f.set(dest, copy);
                    } else if (value instanceof UnknownFieldSet) {
                        // The default unknown set brings nothing, so only another set replaces
                        // dest's.
                        if (value != UnknownFieldSet.DEFAULT_INSTANCE) {
                            f.set(dest, value);
                        }
                    } else if (f.getName().startsWith("bitField") && f.getType() == int.class) {
                        f.setInt(dest, f.getInt(dest) | f.getInt(src));
                    } else if (!isDefault(value)) {
                        f.set(dest, value);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Boolean) {
            return !(Boolean) value;
        }
        if (value instanceof Number) {
            // Any numeric zero counts, 0.0 and -0.0 included.
            return ((Number) value).doubleValue() == 0;
        }
        if (value instanceof String) {
            return ((String) value).isEmpty();
        }
        return false;
    }
}
