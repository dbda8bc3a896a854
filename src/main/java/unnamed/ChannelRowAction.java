package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.recording.RecordingMenus;

/**
 * Rows of a channel's menu (ChannelMenus), by kind: 0 records the channel or shows the recording
 * in progress; 2 puts the channel on the main screen (the first free of the three slots) or takes
 * it off when a slot holds it.
 */
public final class ChannelRowAction implements Function0 {
    public final Activity activity;
    public final Channel2 channel;
    public final int kind;

    public ChannelRowAction(Activity activity, Channel2 channel, int kind) {
        this.activity = activity;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RecordingMenus.toggleRecording(channel, activity);
                return Unit.INSTANCE;
            case 2: {
                Settings2[] slots = {Settings2.mainScreenChannel1, Settings2.mainScreenChannel2, Settings2.mainScreenChannel3};
                for (Settings2 slot : slots) {
                    if (ObjectUtils.equal(slot.getValue(), channel.id)) {
                        slot.set("");
                        return Unit.INSTANCE;
                    }
                }
                for (Settings2 slot : slots) {
                    String held = (String) slot.getValue();
                    if (held == null || held.isEmpty()) {
                        slot.set(channel.id);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
