/*
 * Base layout node on GroupNode whose only constructor fixes enabled to false and both offsets to
 * zero, with measured width and height starting at zero. reset marks each non-null child among the
 * first childCount entries as being in a virtual layout.
 */
package unnamed;

public class LayoutBase extends GroupNode {

    public final boolean enabled;
    public final int startOffset;
    public final int endOffset;
    public int measuredWidth = 0;
    public int measuredHeight = 0;

    public LayoutBase() {
        this.enabled = false;
        this.startOffset = 0;
        this.endOffset = 0;
    }

    /**
     * Does nothing here; subclasses may override it to react to a new position and size.
     */
    public void onLayoutChanged(int x, int y, int width, int height) {
    }

    @Override
    public final void reset() {
        for (int i = 0; i < this.childCount; i++) {
            androidx.constraintlayout.core.widgets.ConstraintWidget child = this.children[i];
            if (child != null) {
                child.setInVirtualLayout(true);
            }
        }
    }
}
