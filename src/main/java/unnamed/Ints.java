package unnamed;

import java.io.IOException;
import java.io.InputStream;
import kotlin.io.ByteStreamsKt;

/** Array helpers in the manner of kotlin.collections.ArraysKt (copyInto) and kotlin.io stream reading. */
public class Ints {
    protected Ints() {
    }

    /** The flows' stand-in for a null value (kotlinx's NULL symbol), as the state-flow copy MutableStateSlot stores it. */
    public static final Object NULL_VALUE = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    /** src[start until end] into dst at destinationOffset (copyInto). */
    public static byte[] copyRange(byte[] src, int destinationOffset, int start, byte[] dst, int end) {
        System.arraycopy(src, start, dst, destinationOffset, end - start);
        return dst;
    }

    public static Object[] copyRange(int destinationOffset, int start, int end, Object[] src, Object[] dst) {
        System.arraycopy(src, start, dst, destinationOffset, end - start);
        return dst;
    }

    /** src[start until end] to the start of dst. */
    public static byte[] copyToStart(byte[] src, int start, int end, byte[] dst) {
        System.arraycopy(src, start, dst, 0, end - start);
        return dst;
    }

    public static byte[] readBytes(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }
}
