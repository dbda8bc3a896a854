/*
 * View-box node for patterns, not rendered directly, holding unit flags, a transform, a position,
 * a size and an href to another element.
 */
package unnamed;

import android.graphics.Matrix;

public final class PatternElement extends ViewBoxNode implements NotRenderedNode
{
    public Boolean patternUnits;
    public Boolean patternContentUnits;
    public Matrix transform;
    public Length x;
    public Length y;
    public Length width;
    public Length height;
    public String href;

    @Override
    public final String tagName()
    {
        return "pattern";
    }
}
