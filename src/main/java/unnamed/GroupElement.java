/*
 * Container node that can carry a transform matrix and reports the group tag unless a subclass
 * overrides it.
 */
package unnamed;

import android.graphics.Matrix;

public class GroupElement extends ContainerNode implements TransformNode
{
    public Matrix transform;

    @Override
    public final void setTransform(Matrix matrix)
    {
        // Stores the matrix object itself, so later changes to it show through.
        this.transform = matrix;
    }

    @Override
    public String tagName()
    {
        return "group";
    }
}
