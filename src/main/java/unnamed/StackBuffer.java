package unnamed;

import java.io.Writer;

/** A Writer into a reusable StringBuilder (callers clear buffer and read it back). */
public final class StackBuffer extends Writer {
    public final StringBuilder buffer;

    public StackBuffer(int capacity) {
        this.buffer = new StringBuilder(Math.max(16, capacity));
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        this.buffer.append(chars, offset, length);
    }

    @Override
    public void write(String text) {
        this.buffer.append(text);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
