package unnamed;

/**
 * How one edge of a shape is drawn. This plain treatment draws a straight edge;
 * ShapeAppearanceModel.isRoundRect checks for exactly this class.
 */
public class EdgeTreatment {

    public EdgeTreatment() {
    }
}
