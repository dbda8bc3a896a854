package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A table of the emoji metadata flatbuffer (as the flatbuffers Table): the buffer, the table's
 * position, and its vtable's position and size.
 */
public class FlatBufferTable {
    public ByteBuffer byteBuffer;
    public int tablePosition;
    public int vtablePosition;
    public int vtableSize;

    /** The offset of the field in vtable slot vtableOffset, relative to the table; 0 when absent. */
    public final int offsetOf(int vtableOffset) {
        return vtableOffset < this.vtableSize ? this.byteBuffer.getShort(this.vtablePosition + vtableOffset) : 0;
    }

    /**
     * The served library's table (e.g. MetadataRepo.getMetadataList()) read as a FlatBufferTable.
     * Its position is the library's protected field bb_pos, read by reflection.
     */
    public static FlatBufferTable of(androidx.emoji2.text.flatbuffer.Table table) {
        FlatBufferTable result = new FlatBufferTable();
        ByteBuffer buffer = table.getByteBuffer();
        result.byteBuffer = buffer;
        if (buffer != null) {
            try {
                Field position = androidx.emoji2.text.flatbuffer.Table.class.getDeclaredField("bb_pos");
                position.setAccessible(true);
                result.tablePosition = position.getInt(table);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            result.vtablePosition = result.tablePosition - buffer.getInt(result.tablePosition);
            result.vtableSize = buffer.getShort(result.vtablePosition);
        }
        return result;
    }
}
