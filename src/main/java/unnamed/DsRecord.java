/*
 * Holds a digest type code, algorithm, key tag and digest bytes. The record is written to a stream
 * in that order, with a one-byte digest length, and is also shown as text.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Locale;

public final class DsRecord extends SerializedBlob {

    public final byte digestTypeCode;

    public final DsDigestType digestType;

    public final byte algorithm;

    public final int keyTag;

    public final byte[] digest;

    public DsRecord(byte digestType, byte algorithm, int keyTag, byte[] digest) {
        this.digestTypeCode = digestType;
        DsDigestType sha1 = DsDigestType.SHA1;
        // digestType is whatever byCode maps the code to; writeTo uses only the raw
        // digestTypeCode, so the written byte does not depend on this lookup.
        this.digestType = DsDigestType.byCode.get(digestType);
        this.algorithm = algorithm;
        this.keyTag = keyTag;
        this.digest = digest;
    }

    @Override
    public final void writeTo(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeByte(this.digestTypeCode);
        dataOutputStream.writeByte(this.algorithm);
        // writeShort keeps only the low 16 bits of keyTag.
        dataOutputStream.writeShort(this.keyTag);
        byte[] bArr = this.digest;
        // The length goes out as a single byte; writeByte keeps only its low 8 bits.
        dataOutputStream.writeByte(bArr.length);
        dataOutputStream.write(bArr);
    }

    @Override
    public final String toString() {
        byte[] bArr = this.digest;
        // The digest is printed as unsigned uppercase hex without leading zeros. Example: bytes
        // 0x0A 0xFF give "AFF". An empty digest prints "-".
        String bigInteger = bArr.length == 0 ? "-" : new BigInteger(1, bArr).toString(16).toUpperCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder();
        sb.append(this.digestType);
        sb.append(' ');
        // The byte is widened to a signed int, so 0xFD prints as -3.
        sb.append((int) this.algorithm);
        sb.append(' ');
        sb.append(this.keyTag);
        sb.append(' ');
        sb.append(bigInteger);
        return sb.toString();
    }
}
