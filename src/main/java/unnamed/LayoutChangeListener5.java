/*
 * On a layout change while the shared gate is false, it sets the gate and posts a HostRefreshTask
 * to the view. Later changes are ignored while the gate stays true.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeListener5 implements View.OnLayoutChangeListener {

    public final BooleanHolder gate;
    public final HostFragment callback;

    public LayoutChangeListener5(BooleanHolder gate, HostFragment callback) {
        this.gate = gate;
        this.callback = callback;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (gate.value) {
            return;
        }

        gate.value = true;
        view.post(new HostRefreshTask(gate, callback, view));
    }
}
