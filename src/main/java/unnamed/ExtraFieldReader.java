package unnamed;

import java.io.IOException;
import kotlin.jvm.functions.Function2;
import okio.BufferedSource;

/** Walks the extra fields of a zip entry header: each is a 16-bit id and a 16-bit size, both little-endian. */
public final class ExtraFieldReader {
    /**
     * Hands each field's id and size to block, which may read some of its bytes; what it leaves
     * unread is skipped.
     */
    public static void readExtraFields(BufferedSource source, int extraSize, Function2<Object, Object, ?> block) throws IOException {
        long remaining = extraSize;
        while (remaining != 0) {
            if (remaining < 4) {
                throw new IOException("bad zip: truncated header in extra field");
            }
            int headerId = source.readShortLe() & 0xffff;
            long dataSize = source.readShortLe() & 0xffffL;
            remaining -= 4;
            if (remaining < dataSize) {
                throw new IOException("bad zip: truncated value in extra field");
            }
            source.require(dataSize);
            long sizeBefore = source.getBuffer().size();
            block.invoke(headerId, dataSize);
            long fieldRemaining = dataSize + source.getBuffer().size() - sizeBefore;
            if (fieldRemaining < 0) {
                throw new IOException("unsupported zip: too many bytes processed for " + headerId);
            }
            if (fieldRemaining > 0) {
                source.getBuffer().skip(fieldRemaining);
            }
            remaining -= dataSize;
        }
    }
}
