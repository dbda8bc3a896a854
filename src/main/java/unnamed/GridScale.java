package unnamed;

/** The width scale steps of the tile grid (IndexedValueFactory kind 11). */
public final class GridScale {
    /** The steps are lost in this copy. */
    public static int[] SCALE_STEPS;

    private GridScale() {
    }

    public static float resolveWidthScaleFactor(int step) {
        throw new IllegalStateException("GridScale.resolveWidthScaleFactor is lost in this copy");
    }
}
