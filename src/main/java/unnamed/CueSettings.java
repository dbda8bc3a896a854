/*
 * Holds the optional placement settings of one subtitle cue (position, alignment, line as a
 * percentage or a line number, size and vertical writing), with value-based equality, hashing and
 * a readable string form. Unset optional values stay null and align starts at 17; buildCues in
 * SubtitleParser3 turns these fields into a cue's line and position.
 */
package unnamed;

public final class CueSettings {
    public Float position = null;
    /**
     * The default 17 is also the align value buildCues uses when no settings exist at all.
     */
    public int align = 17;
    public Float linePercent = null;
    public Integer lineNumber = null;
    public Float size = null;
    public String vertical = null;

    /**
     * Delegates to the int constructor, which does nothing, so every field keeps its declared
     * default.
     */
    public CueSettings() {
        this(0);
    }

    public CueSettings(int ignored) {}

    /**
     * Returns false at the first differing field; align is compared as an int and the boxed fields
     * through ObjectUtils.equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CueSettings)) {
            return false;
        }
        CueSettings cueSettings = (CueSettings) obj;
        if (!ObjectUtils.equal(this.position, cueSettings.position)) {
            return false;
        }
        if (this.align != cueSettings.align) {
            return false;
        }
        if (!ObjectUtils.equal(this.linePercent, cueSettings.linePercent)) {
            return false;
        }
        if (!ObjectUtils.equal(this.lineNumber, cueSettings.lineNumber)) {
            return false;
        }
        if (!ObjectUtils.equal(this.size, cueSettings.size)) {
            return false;
        }
        return ObjectUtils.equal(this.vertical, cueSettings.vertical);
    }

    /**
     * Combines the fields in declaration order with multiplier 31, using 0 for null; with all
     * defaults, (0*31+17)*31 = 527, then 527*31 = 16337, 506447, 15699857, plus 0 for vertical,
     * giving 15699857.
     */
    @Override
    public final int hashCode() {
        Float f = this.position;
        int iHashCode = (((f == null ? 0 : f.hashCode()) * 31) + this.align) * 31;
        Float f2 = this.linePercent;
        int iHashCode2 = (iHashCode + (f2 == null ? 0 : f2.hashCode())) * 31;
        Integer num = this.lineNumber;
        int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Float f3 = this.size;
        int iHashCode4 = (iHashCode3 + (f3 == null ? 0 : f3.hashCode())) * 31;
        String str = this.vertical;
        return iHashCode4 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Float f = this.position;
        int i = this.align;
        Float f2 = this.linePercent;
        Integer num = this.lineNumber;
        Float f3 = this.size;
        String str = this.vertical;
        StringBuilder sb = new StringBuilder();
        sb.append("CueSettings(position=");
        sb.append(f);
        sb.append(", align=");
        sb.append(i);
        sb.append(", linePercent=");
        sb.append(f2);
        sb.append(", lineNumber=");
        sb.append(num);
        sb.append(", size=");
        sb.append(f3);
        sb.append(", vertical=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }

}
