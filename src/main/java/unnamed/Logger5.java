package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lazy holder: the initializer runs once, on the first getValue, and every later call returns
 * the same value. Kotlin's synchronized lazy does the work.
 */
public final class Logger5<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public Logger5(kotlin.jvm.functions.Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
