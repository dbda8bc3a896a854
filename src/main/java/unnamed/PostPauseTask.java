package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.integration.cast.PlaybackController;

/**
 * Asks the renderer to pause, in the background. Nothing is sent once the controller's generation has moved on
 * (the session was stopped or replaced); the play loop reports the state the renderer takes.
 */
public final class PostPauseTask implements Function0 {
    public final int generation;
    public final int kind;
    public final PlaybackController controller;

    public PostPauseTask(int generation, int kind, PlaybackController controller) {
        this.generation = generation;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        if (generation == controller.generation) {
            controller.sendAction("Pause");
        }
        return Unit.INSTANCE;
    }
}
