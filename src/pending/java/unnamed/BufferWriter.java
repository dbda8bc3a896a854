package unnamed;

import kotlin.Unit;

public final class BufferWriter implements SectionState {

    public final ByteSink writer;

    public BufferWriter(ByteSink writer) {
        this.writer = writer;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte[] data = (byte[]) p1;
        int offset = ((Integer) p2).intValue();
        int length = ((Integer) p3).intValue();
        writer.write(data, offset, length);
        return Unit.INSTANCE;
    }
}
