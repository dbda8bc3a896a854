/*
 * A zero-argument callback that runs one of three actions on a ChannelHost for an Activity, chosen
 * by mode. Mode 0 shows the full channel list titled with the "all channels" string. Mode 1 opens
 * the mass-hide menu. Every other mode refreshes the host. The two-argument constructor is the
 * shortcut for mode 1.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ActivityActionLambda implements Function0 {
    public final int mode;
    public final Activity activity;
    public final ChannelHost presenter;

    public ActivityActionLambda(ChannelHost channelHost0, Activity activity0) {
        this.mode = 1;
        this.activity = activity0;
        this.presenter = channelHost0;
    }

    public ActivityActionLambda(ChannelHost channelHost0, Activity activity0, int v) {
        this.mode = v;
        this.presenter = channelHost0;
        this.activity = activity0;
    }

    @Override
    public final Object invoke() {
        Activity activity0 = this.activity;
        ChannelHost presenter = this.presenter;
        // Any mode other than 0 and 1 falls through to the refresh branch, including the 2 that
        // mode 1 passes to its follow-up instance.
        switch(this.mode) {
            case 0: {
                String s = App.context.getString(R.string.category_all_channels);
                presenter.showChannelList(new ChannelPredicate(8), activity0, s);
                return Unit.INSTANCE;
            }
            case 1: {
                // after the mass-hide menu closes, the host is refreshed via mode 2
                ActivityActionLambda activityActionLambda0 = new ActivityActionLambda(presenter, activity0, 2);
                ChannelHideMenu.showMassHideMenu(activity0, null, null, activityActionLambda0, 6);
                return Unit.INSTANCE;
            }
            default: {
                presenter.refresh(activity0);
                return Unit.INSTANCE;
            }
        }
    }
}
