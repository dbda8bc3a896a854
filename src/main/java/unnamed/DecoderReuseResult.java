/*
 * Immutable record of how the decoder named decoderName handled the move from oldFormat to
 * newFormat, with two int flag sets. The constructor requires a non-empty name, non-null formats
 * and at most one nonzero flag set, and equals and hashCode cover all five fields.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

public final class DecoderReuseResult {
    public final String decoderName;
    public final Format oldFormat;
    public final Format newFormat;
    public final int updateFlags;
    public final int reuseFlags;

    public DecoderReuseResult(String decoderName, Format oldFormat, Format newFormat, int updateFlags, int reuseFlags) {
        // Both flag sets may be zero, but they may not both be nonzero.
        Checks.checkArgument(updateFlags == 0 || reuseFlags == 0);
        if (TextUtils.isEmpty(decoderName)) {
            // A null or empty name goes to checkArgument(false); throw null ends the branch with a
            // NullPointerException should that call return.
            Checks.checkArgument(false);
            throw null;
        }
        this.decoderName = decoderName;
        // Calling getClass() on a null format throws NullPointerException before the field is set.
        oldFormat.getClass();
        this.oldFormat = oldFormat;
        newFormat.getClass();
        this.newFormat = newFormat;
        this.updateFlags = updateFlags;
        this.reuseFlags = reuseFlags;
    }

    @Override
    public final boolean equals(Object otherObj) {
        return this == otherObj || (otherObj != null && getClass() == otherObj.getClass()
            && this.updateFlags == ((DecoderReuseResult) otherObj).updateFlags && this.reuseFlags == ((DecoderReuseResult) otherObj).reuseFlags
            && this.decoderName.equals(((DecoderReuseResult) otherObj).decoderName) && this.oldFormat.equals(((DecoderReuseResult) otherObj).oldFormat)
            && this.newFormat.equals(((DecoderReuseResult) otherObj).newFormat));
    }

    @Override
    public final int hashCode() {
        // Starts from 527 + updateFlags, then multiplies by 31 and adds reuseFlags, decoderName,
        // oldFormat and newFormat in that order.
        int hash = this.updateFlags;
        return this.newFormat.hashCode() + ((this.oldFormat.hashCode() + (((hash + 527) * 31 + this.reuseFlags) * 31 + this.decoderName.hashCode()) * 31) * 31);
    }
}
