package unnamed;

import kotlin.Unit;

/**
 * A long tap on a guide row (kind 2): the row is selected and the channel menu opens, as a long
 * press of the select key does.
 */
public final class GuideLongTapAction implements Function22<Channel2, MediaTrack2, Unit> {
    public final int kind;
    public final GuideDialog dialog;

    public GuideLongTapAction(int kind, GuideDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(Channel2 channel, MediaTrack2 program) {
        GuideCache state = dialog.guideState;
        int index = state.channels.indexOf(channel);
        if (index >= 0) {
            dialog.scrollToRow(index);
        }
        ChannelMenus.showChannelMenuWithDefaults(channel, dialog.dialog.activity, null, null, null, 28);
        return Unit.INSTANCE;
    }
}
