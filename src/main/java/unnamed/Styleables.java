package unnamed;

/**
 * Attribute sets of the copied material shape code, on the served material library's styleables
 * (whose positions are read through its R.styleable named constants where they differ from the copy's).
 */
public final class Styleables {
    /** cornerFamily, cornerSize and their per-corner forms. */
    public static final int[] SHAPE_APPEARANCE = com.google.android.material.R.styleable.ShapeAppearance;
    /** 0 shapeAppearance, 1 shapeAppearanceOverlay (the same positions in the served MaterialShape). */
    public static final int[] SHAPE_ATTRS = com.google.android.material.R.styleable.MaterialShape;
    /** The calendar day style: insets, fill, shape, stroke and text color (CalendarItemStyle). */
    public static final int[] CalendarItem = com.google.android.material.R.styleable.MaterialCalendarItem;

    private Styleables() {
    }
}
