/*
 * Deferred action with two forms, chosen by the constructor used. Mode 0 maps the request's
 * current channel data through the loader function and applies the result to the request through
 * the ChannelLoader. It then fills the dialog with the list from the action job. Mode 1 runs a
 * PasswordCheck, built from the channel, activity, source, loader and action, on the activity. The
 * generic fields hold different types in each mode, so invoke casts them back.
 */
package unnamed;

import kotlin.Function;

import kotlin.Unit;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;

import java.util.List;

public final class LoadChannelsTask implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Function1 loader;
    public final Object third;
    public final Function fourth;

    /**
     * Mode 0: first is the ChannelLoader, second the request, third the dialog and fourth the
     * action job.
     */
    public LoadChannelsTask(ChannelLoader channelLoader, ChannelRequest request, Function1 loader, DialogBuilder dialog, ActionJob action) {
        this.mode = 0;
        this.first = channelLoader;
        this.second = request;
        this.loader = loader;
        this.third = dialog;
        this.fourth = action;
    }

    /**
     * Mode 1: first is the activity, second the channel, third the source function and fourth the
     * action.
     */
    public LoadChannelsTask(Channel2 channel, Function0 source, Function1 loader, Function1 action, Activity activity) {
        this.mode = 1;
        this.first = activity;
        this.second = channel;
        this.third = source;
        this.loader = loader;
        this.fourth = action;
    }

    @Override
    public final Object invoke() {
        Activity activity;
        switch (this.mode) {
            case 0:
                ChannelLoader channelLoader = (ChannelLoader) this.first;
                ChannelRequest request = (ChannelRequest) this.second;
                DialogBuilder dialog = (DialogBuilder) this.third;
                ActionJob action = (ActionJob) this.fourth;
                ChannelLoader.ChannelData data = ChannelLoader.stateOf(request);
                ChannelLoader.ChannelData d = (ChannelLoader.ChannelData) loader.invoke(data);
                channelLoader.applyRequest(request, d);
                // The dialog's items are fetched from the action only after the new data has been
                // applied.
                dialog.setItems((List) action.invoke());
                return Unit.INSTANCE;
            // Every mode other than 0 takes this path.
            default:
                activity = (Activity) this.first;
                ActivityActions.run(new PasswordCheck((Channel2) this.second, activity, (Function0) this.third, loader, (Function1) fourth, 1), activity);
                break;
        }
        return Unit.INSTANCE;
    }
}
