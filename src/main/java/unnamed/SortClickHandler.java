/*
 * Click listener for the VOD screen's sort button: a click calls openSort on the screen.
 */
package unnamed;

import android.view.View;

/** Kind 8: the VOD screen's sort button opens the sort menu. */
public final class SortClickHandler implements View.OnClickListener {
    public final int kind;
    public final VodScreen screen;

    public SortClickHandler(int kind, VodScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 8 is handled; any other kind is accepted when built but throws on each click.
        switch (kind) {
            case 8:
                screen.openSort();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
