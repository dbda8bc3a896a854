package unnamed;

import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.PanelState;

/**
 * End of the next-episode countdown: plays the next item, unless the prompt was closed or shown
 * again meanwhile (the controller's countdown generation then differs).
 */
public final class AutoPlayNextTask implements Runnable {
    public final ChannelSettings controller;
    public final int generation;
    public final kotlin.jvm.functions.Function0 playNext;

    public AutoPlayNextTask(ChannelSettings controller, int generation, kotlin.jvm.functions.Function0 playNext) {
        this.controller = controller;
        this.generation = generation;
        this.playNext = playNext;
    }

    @Override
    public final void run() {
        ChannelSettings controller = this.controller;
        if (controller.countdownGeneration != generation || controller.state != PanelState.Next) {
            return;
        }
        controller.cancelAction = null;
        controller.playNextAction = null;
        controller.setState(PanelState.Hidden);
        playNext.invoke();
    }
}
