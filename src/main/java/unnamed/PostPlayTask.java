package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.integration.cast.PlaybackController;

/**
 * Asks the renderer to play again, in the background. Nothing is sent once the controller's generation has moved on
 * (the session was stopped or replaced); the play loop reports the state the renderer takes.
 */
public final class PostPlayTask implements Function0 {
    public final int generation;
    public final int kind;
    public final PlaybackController controller;

    public PostPlayTask(int generation, int kind, PlaybackController controller) {
        this.generation = generation;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        if (generation == controller.generation) {
            controller.sendAction("Play", new Pair3<>("Speed", "1"));
        }
        return Unit.INSTANCE;
    }
}
