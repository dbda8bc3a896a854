package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * One refresh of the programme card: builds its state and hands it to the main thread, where
 * StateApplier applies it only if no later refresh was queued (generation) meanwhile.
 */
public final class CardStateLoader implements Function0 {
    public final DialogController controller;
    public final int generation;

    public CardStateLoader(DialogController controller, int generation) {
        this.controller = controller;
        this.generation = generation;
    }

    @Override
    public final Object invoke() {
        DialogController controller = this.controller;
        if (controller.generation.get() != this.generation) {
            return Unit.INSTANCE;
        }
        CardState state = controller.createState();
        ((Handler) Clock.mainHandler.getValue()).post(
                new StateApplier(new WeakReference(controller.activity), this.generation, controller, state));
        return Unit.INSTANCE;
    }
}
