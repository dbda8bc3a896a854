package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.PanelState;

/**
 * "Play now" of the next-episode prompt, also run when the countdown ends: the prompt closes and
 * the next item plays.
 */
public final class PlayNextAction implements Function0<Unit> {
    public final kotlin.jvm.functions.Function0 playNext;
    public final ChannelSettings controller;
    public final int kind;

    public PlayNextAction(kotlin.jvm.functions.Function0 playNext, ChannelSettings controller, int kind) {
        this.playNext = playNext;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        ChannelSettings controller = this.controller;
        controller.cancelAction = null;
        controller.playNextAction = null;
        controller.setState(PanelState.Hidden);
        playNext.invoke();
        return Unit.INSTANCE;
    }
}
