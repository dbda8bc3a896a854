/*
 * Abstract renderer with a fixed width and height; subclasses implement render to draw onto a
 * RenderTarget.
 */
package unnamed;

public abstract class BaseRenderer {

    public final int width;
    public final int height;

    public BaseRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void render(RenderTarget target);
}
