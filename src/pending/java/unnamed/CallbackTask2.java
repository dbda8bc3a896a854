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
            if (task.equals(owner.player.channel)) {
                PlayerState playerState = owner.player;
                if (playerState.state == 1) {
                    MediaTrack2 currentUrl = playerState.archive;
                    if (currentUrl == null) {
                        PlaybackErrorHandler.postReload(owner, playerState.channel, null, 6);
                        return;
                    }
                    long offset = playerState.offset;
                    PlaybackErrorHandler.postAction(owner, currentUrl,
                            offset + (playerState.host.timeline == null ? null : playerState.host.timeline).currentPosition(), 28);
                    return;
                }
                PlaybackErrorHandler.postReload(owner, null, null, 7);
            }
        } catch (Exception e) {
            Clock.logException(e, null);
        }
    }
}
