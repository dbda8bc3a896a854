/*
 * A kotlin Lazy that already holds an OkHttpClient. isInitialized() always returns true, and the
 * value is never computed on demand.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

public final class ValueHolder2 implements Lazy<Object>, Serializable {
    public final Object value;

    public ValueHolder2(OkHttpClient okHttpClient) {
        this.value = okHttpClient;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        // String.valueOf renders a null value as "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
