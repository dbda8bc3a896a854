/*
 * IOException that returns a stored RuntimeException from getCause; built with only a message, it
 * has a null cause.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public RuntimeException cause;

    public WrappedIOException(RuntimeException runtimeException, String str) {
        super(str);
        this.cause = runtimeException;
    }

    public WrappedIOException(String str) {
        super(str);
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
