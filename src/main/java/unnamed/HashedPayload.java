/*
 * Record body made of a 16-bit version, an algorithm code byte, a digest-type byte and raw payload
 * bytes. The constructor resolves the two code bytes to DnssecAlgorithm and DsDigestType values
 * and also keeps the raw bytes. writeTo writes the raw bytes back in the order version, typeCode,
 * hashId, payload. readFrom parses the same four-part layout from a stream into a ChunkHeader
 * rather than into this class.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Locale;

public abstract class HashedPayload extends SerializedBlob {
    public transient BigInteger cachedBigInt;
    public transient String cachedString;
    public final DsDigestType hashAlgorithm;
    public final byte hashId;
    public final byte[] payload;
    public final byte typeCode;
    public final DnssecAlgorithm type;
    public final int version;

    public HashedPayload(byte typeCode, byte hashId, int version, byte[] payload) {
        this.version = version;
        this.typeCode = typeCode;
        this.type = DnssecAlgorithm.fromCode(typeCode);
        this.hashId = hashId;
        DsDigestType sha1 = DsDigestType.SHA1;
        // A code missing from byCode leaves hashAlgorithm null. writeTo is unaffected because it
        // writes hashId.
        this.hashAlgorithm = DsDigestType.byCode.get(hashId);
        this.payload = payload;
    }

    @Override
    public final void writeTo(DataOutputStream output) throws IOException {
        output.writeShort(this.version);
        output.writeByte(this.typeCode);
        output.writeByte(this.hashId);
        output.write(this.payload);
    }

    public static final class ChunkHeader {
        public final int length;
        public final byte majorCode;
        public final byte minorCode;
        public final byte[] payloadData;

        public ChunkHeader(byte majorCode, byte minorCode, int length, byte[] payload) {
            this.length = length;
            this.majorCode = majorCode;
            this.minorCode = minorCode;
            this.payloadData = payload;
        }
    }

    @Override
    public final String toString() {
        // The payload is shown as upper-case hex of a positive number, so leading zero bytes
        // vanish: {0x00, 0x0A} prints as "A".
        return this.version + " " + this.type + " " + this.hashAlgorithm + " " + new BigInteger(1, this.payload).toString(16).toUpperCase(Locale.ROOT);
    }

    public static ChunkHeader readFrom(DataInputStream input, int chunkLength) throws IOException {
        int length = input.readUnsignedShort();
        byte majorCode = input.readByte();
        byte minorCode = input.readByte();
        // Four header bytes, the short and two code bytes, are already consumed. For example,
        // chunkLength 24 leaves a 20-byte payload, and a value below 4 gives a negative array size
        // and throws.
        int dataLength = chunkLength - 4;
        byte[] payloadData = new byte[dataLength];
        // A single read returning fewer than dataLength bytes, including end of stream, ends in
        // IOException.
        if (input.read(payloadData) != dataLength) {
            throw new IOException();
        }
        return new ChunkHeader(majorCode, minorCode, length, payloadData);
    }
}
