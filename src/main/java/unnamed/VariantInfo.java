package unnamed;

/**
 * A set of variants together with their sequence and index range.
 */
public final class VariantInfo {

    /**
     * The media sequence, 0 when built from a single variant.
     */
    public final FormatHolder2[] variants;
    public final int mediaSequence;
    /**
     * The segment index range, -1 when built from a single variant.
     */
    public final int startIndex;
    public final int endIndex;

    /**
     * @param variant The only variant.
     */
    public VariantInfo(FormatHolder2 variant) {
        this.variants = new FormatHolder2[]{variant};
        this.mediaSequence = 0;
        this.startIndex = -1;
        this.endIndex = -1;
    }

    /**
     * @param variants See {@link #variants}.
     * @param mediaSequence See {@link #mediaSequence}.
     * @param startIndex See {@link #startIndex}.
     * @param endIndex See {@link #endIndex}.
     */
    public VariantInfo(FormatHolder2[] variants, int mediaSequence, int startIndex, int endIndex) {
        this.variants = variants;
        this.mediaSequence = mediaSequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

}
