package unnamed;

import android.view.ViewTreeObserver;

/**
 * Touch-mode changes. Kind 0: the programme card (DialogController) is laid out again, as after a
 * size change, since touch mode shows its back and more buttons. Kind 1: entering touch mode closes
 * the slide-in drawer (SlideDrawerController), which only D-pad focus opens.
 */
public final class TouchModeListener3 implements ViewTreeObserver.OnTouchModeChangeListener {
    public final int kind;
    public final Object target;

    public TouchModeListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        switch (this.kind) {
            case 0: {
                DialogController controller = (DialogController) this.target;
                controller.card.post(new ActionRunnable3(8, controller));
                return;
            }
            default: {
                SlideDrawerController drawer = (SlideDrawerController) this.target;
                if (isInTouchMode) {
                    drawer.cancelSlideIn();
                }
                return;
            }
        }
    }
}
