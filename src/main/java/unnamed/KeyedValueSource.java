package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * A named value the settings dialogs list (ValueProvider kind 5 maps each key to its current
 * value); loaded is set once the sources have been read.
 */
public final class KeyedValueSource {
    public static final CopyOnWriteArrayList<KeyedValueSource> all = new CopyOnWriteArrayList<>();
    public static volatile boolean loaded;
    public final String key;
    public final Function0 valueProvider;

    public KeyedValueSource(String key, Function0 valueProvider) {
        this.key = key;
        this.valueProvider = valueProvider;
    }

    public final void refresh() {
        throw new IllegalStateException("KeyedValueSource.refresh is lost in this copy");
    }
}
