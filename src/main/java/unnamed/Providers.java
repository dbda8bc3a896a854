package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Scoped providers of the transport runtime's component (AppComponentBuilder): each builds once. */
public final class Providers {
    private Providers() {
    }

    /** A provider that asks the delegate once and then keeps its answer (the served DoubleCheck). */
    public static <T> Provider<T> provider(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
