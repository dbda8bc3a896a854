/*
 * Serves as the block that ExtraFieldReader.readExtraFields calls for each extra field of an entry
 * header; the three ChannelInfo holders act as out-values that the caller reads once the walk is
 * done.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import okio.BufferedSource;

/** Reads the NTFS extra field's timestamp attribute (tag 1): modified, accessed and created times as Windows file times. */
public final class ExtraFieldCallback implements Function2<Object, Object, Unit> {
    public final ChannelInfo<Long> modified;
    public final BufferedSource source;
    public final ChannelInfo<Long> accessed;
    public final ChannelInfo<Long> created;

    public ExtraFieldCallback(ChannelInfo<Long> modified, BufferedSource source, ChannelInfo<Long> accessed, ChannelInfo<Long> created) {
        this.modified = modified;
        this.source = source;
        this.accessed = accessed;
        this.created = created;
    }

    @Override
    public final Unit invoke(Object id, Object size) {
        // Any other id returns at once, and the reader skips the bytes left unread.
        if (((Number) id).intValue() == 1) {
            try {
                // A non-null modified value means tag 1 was already read for this header.
                if (this.modified.value != null) {
                    throw new IOException("bad zip: NTFS extra attribute tag 0x0001 repeated");
                }
                // Three little-endian 8-byte longs make 3 × 8 = 24 bytes.
                if (((Number) size).longValue() != 24) {
                    throw new IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                }
                this.modified.value = this.source.readLongLe();
                this.accessed.value = this.source.readLongLe();
                this.created.value = this.source.readLongLe();
            } catch (IOException e) {
                // Function2 can't declare IOException, so the error is rethrown unchecked.
                Closeables.<RuntimeException>rethrow(e);
            }
        }
        return Unit.INSTANCE;
    }
}
