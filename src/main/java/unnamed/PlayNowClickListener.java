/*
 * Handles a click on the next-episode prompt's play button by clearing the controller's cancel and
 * play-next actions, hiding the panel, and then running the play-next function it was built with.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.PanelState;

/** "Play now" button of the next-episode prompt: the prompt closes and the next item plays. */
public final class PlayNowClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 playNext;
    public final ChannelSettings controller;
    public final int kind;

    public PlayNowClickListener(kotlin.jvm.functions.Function0 playNext, ChannelSettings controller, int kind) {
        this.playNext = playNext;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChannelSettings controller = this.controller;
        // Both stored actions are cleared before the panel is hidden and before playNext runs, so
        // the hidden panel no longer holds either callback.
        controller.cancelAction = null;
        controller.playNextAction = null;
        controller.setState(PanelState.Hidden);
        playNext.invoke();
    }
}
