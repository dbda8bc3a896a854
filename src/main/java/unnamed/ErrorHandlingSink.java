/*
 * Forwards writes, flushes and closes to a wrapped Okio sink, but turns any IOException into a
 * call to onError instead of propagating it. Any such failure sets failed. After that, write
 * discards incoming bytes, so callers can keep writing without seeing errors, while flush and
 * close still reach the delegate.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ErrorHandlingSink extends ForwardingSink {
    public boolean failed;
    public final SwitchLambda onError;

    public ErrorHandlingSink(Sink byteSink, SwitchLambda switchLambda) {
        super(byteSink);
        this.onError = switchLambda;
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void write(Buffer buffer2, long j) throws EOFException {
        if (this.failed) {
            // Skipping consumes the bytes so the caller's buffer advances as if they were written;
            // Okio's skip throws EOFException if fewer than j bytes are buffered.
            buffer2.skip(j);
            return;
        }
        try {
            super.write(buffer2, j);
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
