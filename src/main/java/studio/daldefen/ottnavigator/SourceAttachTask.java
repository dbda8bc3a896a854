/*
 * When run, calls VodIntentState.resolveEpisode on its stored state; any exception is caught and
 * passed to Clock.log instead of propagating.
 */
package studio.daldefen.ottnavigator;

import unnamed.Clock;

public final class SourceAttachTask implements Runnable {
    public final VodIntentState state;

    public SourceAttachTask(VodIntentState vodIntentState) {
        this.state = vodIntentState;
    }

    @Override
    public final void run() {
        try {
            state.resolveEpisode();
        } catch (Exception e) {
            Clock.log(e, null);
        }
    }
}
