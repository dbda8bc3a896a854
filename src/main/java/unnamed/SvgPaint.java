package unnamed;

/**
 * How an SVG shape is filled or stroked (a colour, or a reference to a paint server).
 */
public abstract class SvgPaint {
}
