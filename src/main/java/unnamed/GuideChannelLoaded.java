package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by the guide's cache when a channel's programmes have been loaded (GuideCache.listener): the
 * selected channel picks its programme again, any other channel only has its row redrawn.
 */
public final class GuideChannelLoaded implements Function1 {
    public final GuideDialog dialog;

    public GuideChannelLoaded(GuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Channel2 channel = (Channel2) obj;
        GuideDialog dialog = this.dialog;
        if (channel != null && channel.equals(dialog.guideState.currentChannel())) {
            dialog.refreshSelection();
        } else if (dialog.guideList != null) {
            dialog.guideList.invalidateRows();
        }
        return Unit.INSTANCE;
    }
}
