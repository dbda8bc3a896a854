package unnamed;

/**
 * The record sums of an XZ stream's index (as XzIndexDecoder rebuilds and checks them): the sum of
 * the blocks' unpadded sizes rounded up to four bytes, the sum of their uncompressed sizes, the size
 * of the index's record list and the number of records. A sum that overflows or an index or stream
 * that grows too large makes addRecord throw the exception given to the constructor.
 */
public abstract class IndexBase {
    /** The largest index an XZ stream footer can describe (its backward size). */
    public static final long INDEX_SIZE_MAX = 1L << 34;
    /** The size of an XZ stream header, and of its footer. */
    public static final int STREAM_HEADER_SIZE = 12;

    private final TrimMarginException invalidIndexException;
    public long unpaddedTotal = 0;
    public long uncompressedTotal = 0;
    public long indexSize = 0;
    public long recordCount = 0;

    protected IndexBase(TrimMarginException invalidIndexException) {
        this.invalidIndexException = invalidIndexException;
    }

    /** The number of bytes of value as a variable-length integer (7 bits a byte). */
    public static int varintSize(long value) {
        int size = 0;
        do {
            size++;
            value >>= 7;
        } while (value != 0);
        return size;
    }

    /** The size of the whole index: indicator byte, record count, records, CRC32, padded to four bytes. */
    public long getIndexSize() {
        return (1 + varintSize(this.recordCount) + this.indexSize + 4 + 3) & ~3L;
    }

    /** The size of the whole stream: header, blocks, index and footer. */
    public long getStreamSize() {
        return STREAM_HEADER_SIZE + this.unpaddedTotal + getIndexSize() + STREAM_HEADER_SIZE;
    }

    public void addRecord(long unpaddedSize, long uncompressedSize) throws TrimMarginException {
        this.unpaddedTotal += (unpaddedSize + 3) & ~3L;
        this.uncompressedTotal += uncompressedSize;
        this.indexSize += varintSize(unpaddedSize) + varintSize(uncompressedSize);
        this.recordCount++;
        if (this.unpaddedTotal < 0 || this.uncompressedTotal < 0 || getIndexSize() > INDEX_SIZE_MAX || getStreamSize() < 0) {
            throw this.invalidIndexException;
        }
    }
}
