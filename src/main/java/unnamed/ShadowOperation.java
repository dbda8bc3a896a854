package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One step of drawing a shape's shadow with the shadow renderer (the copied shape-path code;
 * DrawableGroup draws a group of them under its own matrix).
 */
public abstract class ShadowOperation {
    public abstract void draw(Matrix matrix, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas);
}
