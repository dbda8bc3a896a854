package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Where a PreferenceStore lives (folder and name) and the codec of its large byte values; the
 * stores made from builders are kept per path plus name (ArrayFactory 7), so one location has
 * one store.
 */
public final class PreferenceStoreBuilder {
    public static final ConcurrentHashMap<String, PreferenceStore> INSTANCES = new ConcurrentHashMap<>();

    public final String path;
    public String name = "store";
    public Function1<byte[], byte[]> serializer;

    public PreferenceStoreBuilder(String path) {
        this.path = path;
    }
}
