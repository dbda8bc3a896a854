package unnamed;

/**
 * An SVG element that is not drawn where it stands, only where another element refers to it
 * (defs, symbol, marker, mask, pattern, clip path, view).
 */
public interface ReferenceNode {
}
