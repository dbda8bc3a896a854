/*
 * Applies a track choice when invoked. It tells the player to select the track, stores the choice
 * on the current channel by type, invalidates the channel cache and optionally dismisses the
 * owner. Types 1, 2 and 3 each store event.id differently; any other type selects the track but
 * stores nothing and leaves the cache untouched.
 */
package unnamed;

import kotlin.Unit;

public final class TrackingEventLambda implements Function0 {
    public final PlayerController2 owner;
    public final int type;
    public final TrackInfoItem event;
    public final boolean flag;

    public TrackingEventLambda(PlayerController2 owner, int type, TrackInfoItem event, boolean flag) {
        this.owner = owner;
        this.type = type;
        this.event = event;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        PlayerController2 owner = this.owner;
        int type = this.type;
        TrackInfoItem event = this.event;
        boolean flag = this.flag;

        AbstractPlayer helper = owner.state.activity.player;
        (helper == null ? null : helper).selectTrack(type, event.id);
        Channel channel = owner.state.channel.getChannel();

        // Type 1 goes through setAudioTrack, type 2 is stored under "vtrk" with putExtra, and type
        // 3 under "subTrack" with put.
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    channel.put(event.id, "subTrack");
                    Unit unit = Unit.INSTANCE;
                    ChannelCache cache = AppState2.channelCache;
                    Logger5 logger = Clock.instance;
                    // Each storing branch clears the cache snapshot first and then calls
                    // scheduleIfDue on its slowThrottle.
                    cache.snapshot = null;
                    cache.slowThrottle.scheduleIfDue();
                }

            } else {
                channel.putExtra(event.id, "vtrk");
                Unit unit = Unit.INSTANCE;
                ChannelCache cache = AppState2.channelCache;
                Logger5 logger = Clock.instance;
                cache.snapshot = null;
                cache.slowThrottle.scheduleIfDue();
            }
        } else {
            channel.setAudioTrack(event.id);
            Unit unit = Unit.INSTANCE;
            ChannelCache cache = AppState2.channelCache;
            Logger5 logger = Clock.instance;
            cache.snapshot = null;
            cache.slowThrottle.scheduleIfDue();
        }
        // flag decides whether the owner closes after the change.
        if (flag) {
            owner.dismiss();
        }
        return Unit.INSTANCE;
    }
}
