/*
 * Re-encodes a GeneralizedTime in DER form. derContents trims the fraction, and both writeTo and
 * encodedSize go through it, so the reported size matches the bytes written.
 */
package unnamed;

import java.io.IOException;

/**
 * The DER form of a GeneralizedTime: fractional seconds lose their trailing zeros (and the dot
 * when none are left) before 'Z'.
 */
public final class DerGeneralizedTimeValue extends GeneralizedTimeValue {

    public DerGeneralizedTimeValue(byte[] bytes) {
        super(bytes);
    }

    public byte[] derContents() {
        byte[] bytes = this.contents;
        // Contents that are empty or don't end in 'Z' are returned unchanged.
        int end = bytes.length - 1;
        if (end < 0 || bytes[end] != 'Z') {
            return bytes;
        }
        int dot = -1;
        // The last dot before 'Z' marks the fraction; with no dot there is nothing to trim.
        for (int i = 0; i < end; i++) {
            if (bytes[i] == '.') {
                dot = i;
            }
        }
        if (dot < 0) {
            return bytes;
        }
        // Walks back over trailing zeros but stops at the dot, and if every digit was zero the dot
        // is dropped too. Example: "...30.500Z" becomes "...30.5Z" and "...30.000Z" becomes
        // "...30Z".
        int last = end - 1;
        while (last > dot && bytes[last] == '0') {
            last--;
        }
        if (last == dot) {
            last--;
        }
        // Holds the last + 1 kept bytes plus the closing 'Z'.
        byte[] der = new byte[last + 2];
        System.arraycopy(bytes, 0, der, 0, last + 1);
        der[last + 1] = 'Z';
        return der;
    }

    @Override
    public void writeTo(DerWriter derWriter, boolean withTag) throws IOException {
        // 24 is the universal tag number of GeneralizedTime.
        derWriter.writeOctets(derContents(), 24, withTag);
    }

    @Override
    public int encodedSize(boolean withTag) {
        return DerWriter.sizeWithFlag(derContents().length, withTag);
    }

    @Override
    public MsgValue unwrap() {
        return this;
    }
}
