package unnamed;

import java.io.ByteArrayOutputStream;

/** A payload written in parts: each part is kept as its head and tail bytes, after a shared leading buffer. */
public final class PayloadWriter {
    private PayloadWriter() {
    }

    public static final class Part {
        public final ByteArrayOutputStream head = new ByteArrayOutputStream();
        public final ByteArrayOutputStream tail = new ByteArrayOutputStream();

        /** The bytes written before a part. */
        public static final class Buffer extends ByteArrayOutputStream {
        }
    }
}
