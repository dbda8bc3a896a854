/*
 * Adapts an okio BufferedSink to the three-argument SectionState call. apply casts its arguments
 * to a byte array, an offset and a length, writes that slice to the sink and returns Unit, and any
 * failure from the write escapes unchecked.
 */
package unnamed;

import kotlin.Unit;

import okio.BufferedSink;

public final class BufferWriter implements SectionState {

    public final BufferedSink writer;

    public BufferWriter(BufferedSink writer) {
        this.writer = writer;
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3) {
        byte[] data = (byte[]) p1;
        int offset = ((Integer) p2).intValue();
        int length = ((Integer) p3).intValue();
        try {
            writer.write(data, offset, length);
        } catch (Throwable thrown) {
            // sneakyThrow throws and never returns, so this throw is only there to satisfy the
            // compiler.
            throw sneakyThrow(thrown);
        }
        return Unit.INSTANCE;
    }

    // Rethrows the sink's IOException unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
