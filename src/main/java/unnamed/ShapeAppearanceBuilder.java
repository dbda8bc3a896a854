/*
 * Mutable builder for ShapeAppearanceModel that holds a treatment, size and edge for each of the
 * four corners; build copies all twelve references into a new model.
 */
package unnamed;

public final class ShapeAppearanceBuilder {

    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftSize;
    public CornerSize topRightSize;
    public CornerSize bottomRightSize;
    public CornerSize bottomLeftSize;
    public EdgeTreatment topLeftEdge;
    public EdgeTreatment topRightEdge;
    public EdgeTreatment bottomRightEdge;
    public EdgeTreatment bottomLeftEdge;

    /**
     * Defaults are ArcShapeEffect corners, zero-sized FixedCornerSize values and plain
     * EdgeTreatment edges.
     */
    public ShapeAppearanceBuilder() {
        topLeftCorner = new ArcShapeEffect();
        topRightCorner = new ArcShapeEffect();
        bottomRightCorner = new ArcShapeEffect();
        bottomLeftCorner = new ArcShapeEffect();
        topLeftSize = new FixedCornerSize(0);
        topRightSize = new FixedCornerSize(0);
        bottomRightSize = new FixedCornerSize(0);
        bottomLeftSize = new FixedCornerSize(0);
        topLeftEdge = new EdgeTreatment();
        topRightEdge = new EdgeTreatment();
        bottomRightEdge = new EdgeTreatment();
        bottomLeftEdge = new EdgeTreatment();
    }

    public final ShapeAppearanceModel build() {
        // Uses the model constructor that sets no fields, since every field is assigned right
        // below. The model gets the same objects as the builder, not copies.
        ShapeAppearanceModel model = new ShapeAppearanceModel(0);
        model.topLeftCorner = topLeftCorner;
        model.topRightCorner = topRightCorner;
        model.bottomRightCorner = bottomRightCorner;
        model.bottomLeftCorner = bottomLeftCorner;
        model.topLeftSize = topLeftSize;
        model.topRightSize = topRightSize;
        model.bottomRightSize = bottomRightSize;
        model.bottomLeftSize = bottomLeftSize;
        model.topLeftEdge = topLeftEdge;
        model.topRightEdge = topRightEdge;
        model.bottomRightEdge = bottomRightEdge;
        model.bottomLeftEdge = bottomLeftEdge;
        return model;
    }

    /**
     * Leaves every field null, so the caller must assign all twelve before build.
     */
    public ShapeAppearanceBuilder(int ignored) {
    }
}
