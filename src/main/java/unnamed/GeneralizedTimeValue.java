/*
 * Holds ASN.1 GeneralizedTime content bytes after checking that there are at least four and that
 * the first four are ASCII digits; otherwise construction fails through Errors. Equality and hash
 * use the bytes alone. Encoding writes them with tag 24, the universal GeneralizedTime tag, and
 * unwrap returns a DerGeneralizedTimeValue over the same array.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/// ASN.1 GeneralizedTime value held as its raw content bytes
public class GeneralizedTimeValue extends MsgValue {
    public final byte[] contents;

    public GeneralizedTimeValue(byte[] bytes) {
        if (bytes.length < 4) {
            Errors.throwIllegalArgumentMessage("GeneralizedTime string too short");
            throw null;
        }
        // Assigned before the digit checks because isDigitAt reads this field.
        this.contents = bytes;
        if (!isDigitAt(0) || !isDigitAt(1) || !isDigitAt(2) || !isDigitAt(3)) {
            Errors.throwIllegalArgumentMessage("illegal characters in GeneralizedTime string");
            throw null;
        }
    }

    @Override
    public final int hashCode() {
        return ByteUtils.hash(this.contents);
    }

    @Override
    public final boolean equalsValue(MsgValue other) {
        if (!(other instanceof GeneralizedTimeValue)) {
            return false;
        }
        return Arrays.equals(this.contents, ((GeneralizedTimeValue) other).contents);
    }

    @Override
    public void writeTo(DerWriter derWriter, boolean withTag) throws IOException {
        derWriter.writeOctets(this.contents, 24, withTag);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    public final boolean isDigitAt(int index) {
        byte[] bytes = this.contents;
        if (bytes.length > index) {
            byte value = bytes[index];
            // 48 to 57 are ASCII '0' to '9'. An index past the end counts as not a digit.
            if (value >= 48 && value <= 57) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int encodedSize(boolean withTag) {
        // The size depends only on the content length and whether the tag is included.
        return DerWriter.sizeWithFlag(this.contents.length, withTag);
    }

    @Override
    public MsgValue unwrap() {
        return new DerGeneralizedTimeValue(this.contents);
    }
}
