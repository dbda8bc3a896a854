package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public final class XzIndexDecoder extends IndexBase {
    public final AbstractSink check;

    public XzIndexDecoder() {
        super(new CorruptDataException());
        AbstractSink sink;
        try {
            sink = new DigestSink();
        } catch (NoSuchAlgorithmException e) {
            sink = new FallbackDigestSink();
        }
        this.check = sink;
    }

    @Override // unnamed.IndexBase
    public final void addRecord(long unpaddedSize, long uncompressedSize) throws TrimMarginException {
        super.addRecord(unpaddedSize, uncompressedSize);
        ByteBuffer allocate = ByteBuffer.allocate(16);
        allocate.putLong(unpaddedSize);
        allocate.putLong(uncompressedSize);
        byte[] buf = allocate.array();
        AbstractSink sink = this.check;
        sink.getClass();
        sink.update(buf, 0, buf.length);
    }

    public final void validateIndex(InputStream in) throws IOException {
        CRC32 crc32 = new CRC32();
        crc32.update(0);
        CheckedInputStream checkedInputStream = new CheckedInputStream(in, crc32);
        if (BinaryReader.readVarint(checkedInputStream) != this.recordCount) {
            throw new CorruptDataException("XZ Block Header or the start of XZ Index is corrupt");
        }
        // rebuild the index from the stream and compare it with the records seen so far
        XzIndexDecoder rebuilt = new XzIndexDecoder();
        for (long index = 0; index < this.recordCount; index++) {
            long unpaddedSize = BinaryReader.readVarint(checkedInputStream);
            long uncompressedSize = BinaryReader.readVarint(checkedInputStream);
            try {
                rebuilt.addRecord(unpaddedSize, uncompressedSize);
            } catch (TrimMarginException e) {
                throw new CorruptDataException("XZ Index is corrupt");
            }
            if (rebuilt.unpaddedTotal > this.unpaddedTotal || rebuilt.uncompressedTotal > this.uncompressedTotal || rebuilt.indexSize > this.indexSize) {
                throw new CorruptDataException("XZ Index is corrupt");
            }
        }
        if (rebuilt.unpaddedTotal != this.unpaddedTotal || rebuilt.uncompressedTotal != this.uncompressedTotal || rebuilt.indexSize != this.indexSize || !Arrays.equals(rebuilt.check.digest(), this.check.digest())) {
            throw new CorruptDataException("XZ Index is corrupt");
        }
        DataInputStream dataInputStream = new DataInputStream(checkedInputStream);
        // index padding must be zero bytes
        for (int i = (int) (3L & (4L - (IndexBase.varintSize(this.recordCount) + 1 + this.indexSize + 4L))); i > 0; i--) {
            if (dataInputStream.readUnsignedByte() != 0) {
                throw new CorruptDataException("XZ Index is corrupt");
            }
        }
        long value = crc32.getValue();
        for (int i = 0; i < 4; i++) {
            if (((value >>> (i * 8)) & 255) != dataInputStream.readUnsignedByte()) {
                throw new CorruptDataException("XZ Index is corrupt");
            }
        }
    }
}
