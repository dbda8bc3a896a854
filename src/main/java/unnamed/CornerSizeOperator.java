package unnamed;

/** Turns one corner size into another; ShapeAppearanceModel.transformSizes applies it to each corner. */
public interface CornerSizeOperator {
    CornerSize transform(CornerSize size);
}
