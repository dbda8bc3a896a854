package unnamed;

/**
 * Units of an SVG length, in the order Length.toPixels reads them.
 */
public enum LengthUnit {
    px,
    em,
    ex,
    in,
    cm,
    mm,
    pt,
    pc,
    percent
}
