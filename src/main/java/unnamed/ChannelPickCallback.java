package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Channel-picker callbacks of the player's key handler, told apart by kind; invoked with a channel
 * group and a channel. Kind 1 picks the second player's channel when none was watched before
 * (PlayerKeyHandler, the second-player key): the channel browser opens at the group and channel it
 * is given, and the channel picked there plays in the second player (SecondaryPlayer.open), as the
 * previous channel would have; picking the channel that plays already opens the browser again at
 * that pick (the callback reaches itself through self, as its caller prepares). The dialog is
 * judged from that caller and ChannelBrowseDialog's other users (PlayerChannelMenu,
 * StudioActivity.showChannelMenu); other kinds throw.
 */
public final class ChannelPickCallback implements Function2 {
    public final int kind;
    public final Ref.ObjectRef self;
    public final PlayerKeyHandler handler;

    public ChannelPickCallback(int kind, Ref.ObjectRef self, PlayerKeyHandler handler) {
        this.kind = kind;
        this.self = self;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object group, Object channel) {
        if (kind == 1) {
            final PlayerActivity activity = handler.activity;
            Function22<ChannelGroup, Channel2, Unit> onPlay = (pickedGroup, picked) -> {
                Channel2 second = ChannelInfoHelper2.pickChannel(activity, picked, ListUtils.listOf(handler.state.getChannel()));
                if (second != null) {
                    ((SecondaryPlayer) activity.secondaryPlayer.getValue()).open(second);
                } else {
                    ((Function2) self.element).invoke(pickedGroup, picked);
                }
                return Unit.INSTANCE;
            };
            new ChannelBrowseDialog((ChannelGroup) group, null, channel, onPlay, null, null, false, 0x60).show(activity);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + kind);
    }
}
