/*
 * Abstract serializable base whose b() returns the k12 map given at construction; a() is false for
 * null and otherwise asks the superclass.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class l12<K, V> extends qo<K, V> implements Serializable {
    /**
     * Transient, so default serialization leaves the map out.
     */
    public final transient k12<K, ? extends f12<V>> e;

    public l12(k12<K, ? extends f12<V>> map, int size) {
        super(0);
        this.e = map;
    }

    @Override
    public final boolean a(@NullableDecl Object value) {
        return value != null && super.a(value);
    }

    @Override
    public final Map b() {
        return e;
    }
}
