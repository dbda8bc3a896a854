/*
 * Computes fixed-length keyed hashes with a digest chosen by object identifier, and separately
 * reads length-prefixed variable-length integers from an extractor input. The two constructors
 * fill the shared state field differently: the digest constructor stores a digest from
 * DigestFactory and sets the output length, while the no-argument constructor stores an 8-byte
 * buffer that readVarint reads into. computeKey checks its input lengths and then delegates to
 * hashWithPrefix.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.io.IOException;

public final class KeyedHashCodec {
    /**
     * Output length of hashWithPrefix; readVarint also adds each integer's byte count to it.
     */
    public int digestLength = 0;

    public final Object state;

    /**
     * Rejects a null digest identifier before calling DigestFactory.
     */
    public KeyedHashCodec(int digestLength, ASN1ObjectIdentifier digest) {
        if (digest == null) {
            StringUtils.throwNullPointer("digest == null");
            throw null;
        }
        state = DigestFactory.create(digest);
        this.digestLength = digestLength;
    }

    public byte[] computeKey(byte[] sharedSecret, byte[] keySeed) {
        if (sharedSecret.length != digestLength) {
            StringUtils.throwIllegalArgumentMessage("wrong key length");
            return null;
        }
        // The seed must be exactly 32 bytes whatever digestLength is.
        if (keySeed.length != 32) {
            StringUtils.throwIllegalArgumentMessage("wrong address length");
            return null;
        }
        return hashWithPrefix(3, sharedSecret, keySeed);
    }

    /**
     * The count of leading zero bits in the first byte gives the number of extra bytes. For
     * example, first byte 0x41 stops at mask 0x40, so one extra byte follows and the value starts
     * as 0x01. A zero first byte returns Long.MIN_VALUE.
     */
    public long readVarint(ExtractorInput input) throws IOException, InterruptedException {
        ByteBuf buf = (ByteBuf) state;
        input.readFully(buf.data, 0, 1, false);
        int first = buf.data[0] & 0xFF;
        if (first == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 0x80;
        int extraBytes = 0;
        while ((first & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        long value = first & ~mask;
        input.readFully(buf.data, 1, extraBytes, false);
        for (int i = 0; i < extraBytes; i++) {
            value = (value << 8) + (buf.data[1 + i] & 0xFF);
        }
        digestLength += 1 + extraBytes;
        return value;
    }

    public KeyedHashCodec() {
        state = new ByteBuf(8);
    }

    /**
     * Hashes the encoded length and prefix, then first, then second, and returns digestLength
     * bytes.
     */
    public byte[] hashWithPrefix(int prefix, byte[] first, byte[] second) {
        int len = this.digestLength;
        byte[] k = IntEncoder.encode(len, prefix);
        BlockDigest2 step = (DigestAdapter) state;
        step.update(k, 0, k.length);
        step.update(first, 0, first.length);
        step.update(second, 0, second.length);

        byte[] result = new byte[len];
        // Digests that are also BufferReader give their output through readChunk instead of
        // doFinal.
        if (step instanceof BufferReader) {
            BufferReader atomic = (BufferReader) step;
            atomic.readChunk(0, result, len);
        } else {
            step.doFinal(result, 0);
        }
        return result;
    }
}
