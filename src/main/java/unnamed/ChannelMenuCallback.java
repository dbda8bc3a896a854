package unnamed;

import kotlin.Unit;

/** A group chosen in the guide's group menu: the guide shows that group's channels. */
public final class ChannelMenuCallback implements Function0<Unit> {
    public final GuideDialog dialog;
    public final ChannelGroup group;
    public final int kind;

    public ChannelMenuCallback(GuideDialog dialog, ChannelGroup group, int kind) {
        this.dialog = dialog;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        dialog.changeCategory(group, null);
        return Unit.INSTANCE;
    }
}
