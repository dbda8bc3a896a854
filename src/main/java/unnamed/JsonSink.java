package unnamed;

import java.io.Writer;

/** A Writer into a reusable StringBuilder, for writing small JSON objects. */
public final class JsonSink extends Writer {
    public final StringBuilder sb = new StringBuilder();

    @Override
    public final void write(char[] buffer, int offset, int length) {
        this.sb.append(buffer, offset, length);
    }

    @Override
    public final void write(String str) {
        this.sb.append(str);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }
}
