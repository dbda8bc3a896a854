package studio.daldefen.ottnavigator.ui.views;

/**
 * The size of an activity's window in dp. It is low when its height is below 480 dp.
 */
public final class WindowSizeClass {
    public final float widthDp;
    public final float heightDp;

    public WindowSizeClass(float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public final boolean isLow() {
        return heightDp < 480.0F;
    }
}
