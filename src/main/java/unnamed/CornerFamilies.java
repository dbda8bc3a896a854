package unnamed;

/** The corner treatments of the cornerFamily attribute's values (ShapeAppearanceModel.builderFromStyle). */
public final class CornerFamilies {

    private CornerFamilies() {
    }

    /** 0 rounded, 1 cut, any other value rounded. The cut treatment is lost in this copy and throws. */
    public static CornerTreatment cornerType(int cornerFamily) {
        if (cornerFamily == 1) {
            throw new IllegalStateException("the cut corner treatment is lost in this copy");
        }
        return new ArcShapeEffect();
    }
}
