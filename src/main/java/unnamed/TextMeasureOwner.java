package unnamed;

/**
 * What a TextMeasure measures text for (held weakly): it is asked to redraw when a font load
 * finishes after measuring, or fails. A View meets it with its own invalidate().
 */
public interface TextMeasureOwner {
    void invalidate();
}
