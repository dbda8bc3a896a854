/*
 * Text root node with positioned content and a transform matrix that setTransform stores by
 * reference.
 */
package unnamed;

import android.graphics.Matrix;

public final class TextElement extends TextPositionedNode implements TextRootNode, TransformNode
{
    public Matrix transform;

    @Override
    public final void setTransform(Matrix matrix)
    {
        this.transform = matrix;
    }

    @Override
    public final String tagName()
    {
        return "text";
    }
}
