package unnamed;

import android.graphics.Matrix;

/**
 * A basic SVG shape (path, rect, circle, ellipse, line, polyline, polygon).
 */
public abstract class GraphicsNode extends ElementNode implements TransformNode {
    public Matrix transform;

    @Override
    public void setTransform(Matrix matrix) {
        this.transform = matrix;
    }
}
