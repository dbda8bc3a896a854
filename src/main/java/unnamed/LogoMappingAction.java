package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * The "map to logo" row of a channel's settings menu (ChannelMenus): the logo list of the logo
 * source is searched for the channel in the background (DelayedSearchTask), which then opens the
 * mapping menu, or says nothing was found and reopens the channel's menu.
 */
public final class LogoMappingAction implements Function0 {
    public final String logoSource;
    public final Activity activity;
    public final Channel2 channel;
    public final Function0 callback;
    public final Function1 onChannelChanged;
    public final Function1 onMenuBuilt;
    public final Channel settings;

    public LogoMappingAction(String logoSource, Activity activity, Channel2 channel, Function0 callback, Function1 onChannelChanged,
            Function1 onMenuBuilt, Channel settings) {
        this.logoSource = logoSource;
        this.activity = activity;
        this.channel = channel;
        this.callback = callback;
        this.onChannelChanged = onChannelChanged;
        this.onMenuBuilt = onMenuBuilt;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        AppState2.submit(AppState2.instance, new DelayedSearchTask(logoSource, activity, channel, callback, onChannelChanged, onMenuBuilt, settings));
        return kotlin.Unit.INSTANCE;
    }
}
