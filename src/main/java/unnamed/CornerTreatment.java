package unnamed;

/**
 * How one corner of a shape is drawn (the material shape library's corner treatment, as the
 * copied ShapeAppearanceModel holds it). The plain treatment adds nothing to the path; subclasses
 * such as ArcShapeEffect add their corner.
 */
public class CornerTreatment {

    public CornerTreatment() {
    }

    /** Adds this corner to the path; radius is the corner size and interpolation scales it. */
    public void buildShape(ShapePath shapePath, float interpolation, float radius) {
    }
}
