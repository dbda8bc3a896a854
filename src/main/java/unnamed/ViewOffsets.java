/*
 * Pairs a fixed view with mutable top and left offsets, both starting at 0.
 */
package unnamed;

import android.view.View;

public final class ViewOffsets {
    public int offsetTop;
    public int offsetLeft;
    public final View view;

    public ViewOffsets(View view) {
        this.view = view;
    }
}
