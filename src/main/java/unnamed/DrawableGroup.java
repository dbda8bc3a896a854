/*
 * Groups shadow operations so they draw in list order under one matrix held by the group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class DrawableGroup extends ShadowOperation {
    public final ArrayList children;
    public final Matrix matrix;

    public DrawableGroup(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    /**
     * The caller's matrix is ignored: every child gets this group's own matrix, plus the same
     * renderer, int argument and canvas.
     */
    @Override
    public final void draw(Matrix matrix, ShadowRenderer shadowRenderer, int i, Canvas canvas) {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((ShadowOperation) it.next()).draw(this.matrix, shadowRenderer, i, canvas);
        }
    }
}
