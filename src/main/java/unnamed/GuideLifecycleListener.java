package unnamed;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.ui.LifecycleEvent;

/**
 * The guide's listener on its activity, kept under the dialog id: while the activity is paused the
 * clock tick stops, and it starts again on resume when the guide is still open.
 */
public final class GuideLifecycleListener implements Function1<LifecycleEvent, Unit> {
    public final int kind;
    public final GuideDialog dialog;

    public GuideLifecycleListener(int kind, GuideDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(LifecycleEvent event) {
        Dialog window = dialog.dialog;
        boolean open = window != null && window.isShowing();
        if (event.kind == LifecycleEvent.PAUSED) {
            dialog.handler.removeCallbacksAndMessages(null);
        } else if (event.kind == LifecycleEvent.RESUMED && open) {
            dialog.handler.removeCallbacksAndMessages(null);
            dialog.updateClock();
        }
        return Unit.INSTANCE;
    }
}
