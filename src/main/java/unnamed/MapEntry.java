/*
 * Immutable, serializable key/value pair whose key and value may be null. setValue always throws
 * UnsupportedOperationException. Because equals and hashCode are not overridden, two entries
 * compare by identity.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapEntry implements Map.Entry, Serializable {
    @NullableDecl
    public final Object key;
    @NullableDecl
    public final Object value;

    public MapEntry(@NullableDecl Object key, @NullableDecl Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    @NullableDecl
    public final Object getKey() {
        return this.key;
    }

    @Override
    @NullableDecl
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
