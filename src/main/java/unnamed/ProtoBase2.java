package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the protobuf-lite messages. Each message class registers its default instance and
 * answers dynamicMethod: 1 whether it is initialized, 3 its schema (ProtoInfo), 4 a new instance,
 * 5 a new builder, 6 the default instance.
 */
public abstract class ProtoBase2 implements ApiClientApi {
    private static final Map<Class<?>, ProtoBase2> defaultInstances = new ConcurrentHashMap<>();

    public UnknownFieldSet unknownFields = UnknownFieldSet.DEFAULT_INSTANCE;

    public static <T extends ProtoBase2> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** The registered default instance of type, or null when its class has not been loaded. */
    public static <T extends ProtoBase2> T getDefaultInstance(Class<T> type) {
        return type.cast(defaultInstances.get(type));
    }

    public abstract Object dynamicMethod(int method, ProtoBase2 arg);

    /** A new builder (dynamicMethod 5), still holding a new empty message. */
    public final BaseApiClient createBuilder() {
        return (BaseApiClient) dynamicMethod(5, null);
    }

    /** A new builder (dynamicMethod 5) holding a copy of this message. */
    public final BaseApiClient toBuilder() {
        BaseApiClient builder = (BaseApiClient) dynamicMethod(5, null);
        builder.mergeFrom(this);
        return builder;
    }

    /** The message's size on the wire; the field layouts are hidden in this copy, so it is lost. */
    public int serializedSize() {
        throw new IllegalStateException("the serialized size of " + getClass().getName() + " is lost in this copy");
    }
}
