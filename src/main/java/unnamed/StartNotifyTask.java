package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tells one listener that playback of the channel started; PlaybackListeners.notifyStarted posts one per listener. */
public final class StartNotifyTask implements Function0 {
    public final PlaybackListeners.PlaybackListener listener;
    public final Channel2 channel;

    public StartNotifyTask(PlaybackListeners.PlaybackListener listener, Channel2 channel) {
        this.listener = listener;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        this.listener.onPlaybackStarted(this.channel);
        return Unit.INSTANCE;
    }
}
