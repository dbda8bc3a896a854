/*
 * Calls resolveEpisode on the VodIntentState it was built with and logs any exception through
 * Clock.log, so nothing escapes run.
 */
package studio.daldefen.ottnavigator;

import unnamed.Clock;

public final class SourceAttachRetryTask implements Runnable {
    public final VodIntentState state;

    public SourceAttachRetryTask(VodIntentState vodIntentState) {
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
