/*
 * Runs a deferred reaction for one channel, and does so only if that channel is still the
 * session's current one. A call for a channel that has since been replaced does nothing.
 */
package unnamed;

public final class CallbackTask2 implements Runnable {
    public final Channel2 task;
    public final PlaybackErrorHandler owner;

    public CallbackTask2(Channel2 task, PlaybackErrorHandler owner) {
        this.task = task;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            if (task.equals(owner.session.channel)) {
                PlayerState playerState = owner.session;
                // In state 1 with no archive entry it reloads the channel with code 6. With an
                // archive entry it posts action 28 with a position. In any other state it reloads
                // with no channel and code 7.
                if (playerState.state == 1) {
                    MediaTrack2 currentUrl = playerState.archive;
                    if (currentUrl == null) {
                        PlaybackErrorHandler.postReload(owner, playerState.channel, null, 6);
                        return;
                    }
                    long offset = playerState.offset;
                    PlaybackErrorHandler.postAction(owner, currentUrl,
                            offset + playerState.activity.player.getPosition(), 28);
                    return;
                }
                PlaybackErrorHandler.postReload(owner, null, null, 7);
            }
        } catch (Exception e) {
            // Any failure is logged with Clock.logException and not rethrown.
            Clock.logException(e, null);
        }
    }
}
