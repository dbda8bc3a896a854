/*
 * Parses a two-byte profile and level record from a byte buffer into a codec string held in an
 * immutable value.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class CodecInfo {
    public final int type;
    public final String codecString;

    public CodecInfo(String str, int i) {
        this.type = i;
        this.codecString = str;
    }

    /**
     * Reads the profile and level bytes and builds the codec string, or returns null for an unsupported profile.
     */
    public static CodecInfo parse(ParsableByteArray parsableByteArray) {
        parsableByteArray.skipBytes(2);
        // Profile is the top seven bits of the first byte; level joins its low bit with the top
        // five bits of the next. For example, bytes 0x0A, 0x30 give profile 5, level 6 and
        // "dvhe.05.06".
        int iQ = parsableByteArray.readUnsignedByte();
        int i = iQ >> 1;
        int i2 = parsableByteArray.readUnsignedByte() >> 3;
        int i3 = ((iQ & 1) << 5) | (i2 & 31);
        String str = i != 4 ? i != 5 ? i != 7 ? i != 8 ? i != 9 ? null : "avc3" : "hev1" : "dvhe" : "dvhe" : "dvhe";
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(".0");
        sb.append(i);
        sb.append(i3 < 10 ? ".0" : ".");
        sb.append(i3);
        return new CodecInfo(sb.toString(), 0);
    }

    @Override
    public String toString() {
        // Parse always builds type 0, so only directly constructed type 1 instances print in angle
        // brackets.
        switch (type) {
            case 1:
                return "<" + codecString + ">";
            default:
                return super.toString();
        }
    }
}
