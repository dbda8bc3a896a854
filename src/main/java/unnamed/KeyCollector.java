package unnamed;

import java.util.List;

/** Collects the keys a cache walk hands it (kind 1) and lets the walk go on. */
public final class KeyCollector implements Function22 {
    public final int kind;
    public final List keys;

    public KeyCollector(int kind, List keys) {
        this.kind = kind;
        this.keys = keys;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        this.keys.add(key);
        return Boolean.TRUE;
    }
}
