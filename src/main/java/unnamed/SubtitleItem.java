/*
 * Immutable value holding a cue's text, an optional vertical position, a horizontal position, an
 * alignment and an optional line number, with field-by-field equality, a matching hash and a
 * readable toString.
 */
package unnamed;

public final class SubtitleItem {
    public final CharSequence text;
    public final Float verticalPos;
    public final float horizontalPos;
    public final int alignment;
    public final Integer lineNumber;

    public SubtitleItem(CharSequence text, Float verticalPos, float horizontalPos, int alignment, Integer lineNumber) {
        super();
        this.text = text;
        this.verticalPos = verticalPos;
        this.horizontalPos = horizontalPos;
        this.alignment = alignment;
        this.lineNumber = lineNumber;
    }

    /**
     * Bit 2 makes the vertical position null, bit 4 sets the horizontal position to 0.5, bit 8
     * sets the alignment to 17 and bit 16 makes the line number null; example: mask 12 keeps the
     * given vertical position and line number but uses 0.5 and 17.
     */
    public SubtitleItem(CharSequence positionFactor, Float charOffset, float lineHeight, int textColor, Integer backgroundColor, int mask) {
        this(positionFactor, (mask & 2) != 0 ? null : charOffset, (mask & 4) != 0 ? 0.5F : lineHeight, (mask & 8) != 0 ? 17 : textColor, (mask & 16) != 0 ? null : backgroundColor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubtitleItem)) return false;
        SubtitleItem item = (SubtitleItem) other;
        if (!Equality.areEqual(this.text, item.text)) return false;
        if (!Equality.areEqual(this.verticalPos, item.verticalPos)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // floatToIntBits in hashCode.
        if (Float.compare(this.horizontalPos, item.horizontalPos) != 0) return false;
        if (this.alignment != item.alignment) return false;
        return Equality.areEqual(this.lineNumber, item.lineNumber);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the fields in the same order as equals; a null vertical
        // position or line number adds 0.
        int hash = text.hashCode() * 31;
        Float vPos = this.verticalPos;
        int result = (hash + (vPos == null ? 0 : vPos.hashCode())) * 31;
        int floatBits = Float.floatToIntBits(this.horizontalPos);
        result = ((result + floatBits) * 31 + this.alignment) * 31;
        Integer lNum = this.lineNumber;
        return result + (lNum != null ? lNum.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SubtitleItem(text=" + text + ", verticalPos=" + verticalPos + ", horizontalPos=" + horizontalPos + ", alignment=" + alignment + ", lineNumber=" + lineNumber + ")";
    }
}
