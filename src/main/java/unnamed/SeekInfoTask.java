package unnamed;

import android.os.Handler;

import kotlin.Unit;

/**
 * Looks up the programme of a channel at a seek time for an AdLoadState: the loader runs off the
 * main thread and the answer goes back to the state on the main thread (ChannelLoadTask2).
 */
public final class SeekInfoTask implements Function0 {
    public final AdLoadState owner;
    public final Channel2 channel;
    public final long time;

    public SeekInfoTask(AdLoadState owner, Channel2 channel, long time) {
        this.owner = owner;
        this.channel = channel;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        AppState2.execute(AppState2.instance, () -> {
            ChannelInfo result = new ChannelInfo();
            try {
                result.value = owner.loader.invoke(channel, time);
            } catch (Exception e) {
                Clock.logError(e, null);
            }
            ((Handler) Clock.mainHandler.getValue()).post(new ChannelLoadTask2(owner, channel, time, result));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
