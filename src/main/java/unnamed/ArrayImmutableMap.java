package unnamed;

import java.util.Arrays;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The immutable map that ImmutableMap.copyOf builds: keys and values lie interleaved in one array
 * (key at 2*i, value at 2*i + 1), in the order of the source map. Written in this copy for
 * copyOf; get scans the keys.
 */
public final class ArrayImmutableMap<K, V> extends ImmutableMap<K, V> {
    public static final ArrayImmutableMap EMPTY = new ArrayImmutableMap(new Object[0]);

    public final transient Object[] alternatingKeysAndValues;

    public ArrayImmutableMap(Object[] alternatingKeysAndValues) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
    }

    /** The map of the first size key/value pairs of alternatingKeysAndValues. */
    public static <K, V> ArrayImmutableMap<K, V> create(int size, Object[] alternatingKeysAndValues) {
        if (size == 0) {
            return EMPTY;
        }
        return new ArrayImmutableMap<>(Arrays.copyOf(alternatingKeysAndValues, size * 2));
    }

    @Override
    public final V get(@NullableDecl Object key) {
        if (key == null) {
            return null;
        }
        Object[] items = this.alternatingKeysAndValues;
        for (int i = 0; i + 1 < items.length; i += 2) {
            if (key.equals(items[i])) {
                return (V) items[i + 1];
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return this.alternatingKeysAndValues.length / 2;
    }

    @Override
    public final ImmutableSetBase<Map.Entry<K, V>> createEntrySet() {
        return (ImmutableSetBase) new EntrySetView2(this.alternatingKeysAndValues);
    }

    @Override
    public final ImmutableSetBase<K> createKeySet() {
        return new KeySetView2(slice(0));
    }

    @Override
    public final ImmutableValues<V> createValues() {
        return slice(1);
    }

    /** The keys (offset 0) or the values (offset 1) as a list. */
    private ImmutableList slice(int offset) {
        Object[] items = this.alternatingKeysAndValues;
        Object[] part = new Object[items.length / 2];
        for (int i = 0; i < part.length; i++) {
            part[i] = items[2 * i + offset];
        }
        return ImmutableList.construct(part.length, part);
    }
}
