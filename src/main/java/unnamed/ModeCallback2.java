/*
 * Applies a picked track to the owner's current channel. The chosen item's id, or null when
 * nothing is picked, is stored as the audio track in mode 1, as an extra in mode 2, and as the
 * subtitle track in mode 3. The channel cache snapshot is then dropped and a throttled save is
 * scheduled. Any other mode stores nothing, but the status refresh still runs when notify is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModeCallback2 implements Function1 {
    public final int mode;
    public final PlayerController2 owner;
    public final boolean notify;

    public ModeCallback2(int mode, PlayerController2 owner, boolean notify) {
        this.owner = owner;
        this.mode = mode;
        this.notify = notify;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerController2 holder = this.owner;
        int trackType = this.mode;
        boolean refresh = this.notify;
        TrackInfoItem selected = (TrackInfoItem) obj;
        // The channel is read from the owner's state when invoke runs, not when the callback is
        // built.
        Channel store = holder.state.channel.getChannel();
        switch (trackType) {
            case 1:
                store.getClass();
                store.setAudioTrack(selected != null ? Integer.valueOf(selected.id) : null);
                Unit unit = Unit.INSTANCE;
                AppState2 companion = AppState2.INSTANCE;
                ChannelCache cache = AppState2.channelCache;
                cache.getClass();
                Logger5 logger = Clock.handlerLazy;
                // Clearing the snapshot forces it to be rebuilt on next use, and scheduleIfDue
                // defers the write through the slow throttle.
                cache.snapshot = null;
                cache.slowThrottle.scheduleIfDue();
                break;
            case 2:
                store.getClass();
                // Mode 2 stores the id under an empty-string key.
                store.putExtra(selected != null ? Integer.valueOf(selected.id) : null, "");
                Unit unit2 = Unit.INSTANCE;
                AppState2 companion2 = AppState2.INSTANCE;
                ChannelCache cache2 = AppState2.channelCache;
                cache2.getClass();
                Logger5 logger2 = Clock.handlerLazy;
                cache2.snapshot = null;
                cache2.slowThrottle.scheduleIfDue();
                break;
            case 3:
                store.getClass();
                store.setSubTrack(selected != null ? Integer.valueOf(selected.id) : null);
                Unit unit3 = Unit.INSTANCE;
                AppState2 companion3 = AppState2.INSTANCE;
                ChannelCache cache3 = AppState2.channelCache;
                cache3.getClass();
                Logger5 logger3 = Clock.handlerLazy;
                cache3.snapshot = null;
                cache3.slowThrottle.scheduleIfDue();
                break;
        }
        if (refresh) {
            holder.refreshStatus();
        }
        return Unit.INSTANCE;
    }
}
