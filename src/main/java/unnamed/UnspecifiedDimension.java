package unnamed;

/** The side of an image size that is left open: the image keeps its own size on that side. */
public final class UnspecifiedDimension extends Dimension {
    public static final UnspecifiedDimension INSTANCE = new UnspecifiedDimension();

    private UnspecifiedDimension() {
    }

    @Override
    public final String toString() {
        return "Undefined";
    }
}
