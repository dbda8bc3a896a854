package unnamed;

/** A drawable whose shape is given by a ShapeAppearanceModel (the material library's shapeable drawable). */
public interface ShapeableDrawable {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
