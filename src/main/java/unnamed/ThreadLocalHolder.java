package unnamed;

import kotlin.jvm.functions.Function0;

/** One value per thread, made by the initializer the first time a thread asks for it. */
public final class ThreadLocalHolder<T> {
    public final ThreadLocal<T> local;

    public ThreadLocalHolder(Function0<? extends T> initializer) {
        this.local = new ThreadLocal<T>() {
            @Override
            protected T initialValue() {
                return initializer.invoke();
            }
        };
    }
}
