package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The "select another media source" row of a channel's menu (ChannelMenus): the channel's linked
 * sources, sorted. How the chosen source is applied is lost, so it throws.
 */
public final class SelectSourceAction implements Function0 {
    public final Channel2 channel;
    public final List sources;
    public final Activity activity;
    public final Function0 onDismiss;
    public final Function1 onChannelChanged;
    public final Function1 onMenuBuilt;

    public SelectSourceAction(Channel2 channel, List sources, Activity activity, Function0 onDismiss, Function1 onChannelChanged,
            Function1 onMenuBuilt) {
        this.channel = channel;
        this.sources = sources;
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.onChannelChanged = onChannelChanged;
        this.onMenuBuilt = onMenuBuilt;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("select another source");
    }
}
