/*
 * Image node holding an href, position, size and a transform matrix.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImageElement extends ImageNode implements TransformNode
{
    public String href;
    public Length x;
    public Length y;
    public Length width;
    public Length height;
    public Matrix transform;

    @Override
    public final void setTransform(Matrix matrix)
    {
        // Keeps the caller's matrix object rather than a copy, so later edits to it affect this
        // element.
        this.transform = matrix;
    }

    @Override
    public final String tagName()
    {
        return "image";
    }
}
