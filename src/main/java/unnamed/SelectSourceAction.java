package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The "select another media source" row of a channel's menu (ChannelMenus): the channel's linked
 * sources, sorted, the channel itself checked; the chosen one becomes the first source of the
 * channel's group (ChannelGroups.moveToFront marks it), and the caller hears of the change.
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
        DialogBuilder builder = new DialogBuilder(12, onDismiss, App.appContext.getString(R.string.select_another_media_source), false);
        for (Object item : sources) {
            Channel2 source = (Channel2) item;
            boolean current = source.equals(channel);
            DialogBuilder.addItem(builder, source.displayName(), null, null, false, false, null, null, null, null,
                    null, current, current, null, null, false, null, null, null, (Function0) () -> {
                        ChannelGroups.moveToFront(ChannelGroups.INSTANCE, source, 0);
                        if (onChannelChanged != null) {
                            onChannelChanged.invoke(source);
                        }
                        return Unit.INSTANCE;
                    }, 521214);
        }
        builder.show(activity);
        return Unit.INSTANCE;
    }
}
