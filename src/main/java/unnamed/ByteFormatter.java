package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Formats one byte for ArrayUtils.joinBytes: kind 3 (the encoded payload of
 * CompressedPayloadEncoder) and kind 20 (the digest a server's signature is compared with) both
 * write the byte as two lower-case hex digits.
 */
public final class ByteFormatter implements Function1 {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte value = ((Byte) obj).byteValue();
        switch (this.kind) {
            case 3:
            case 20:
                return String.format(Locale.ROOT, "%02x", value & 0xff);
            default:
                throw new IllegalStateException("ByteFormatter kind " + this.kind);
        }
    }
}
