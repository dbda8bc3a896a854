/*
 * Dispatches one of three actions on a BrowseFragment, chosen by the mode fixed at construction.
 * Mode 0 opens a LiveFragment for a channel group. Mode 1 refreshes the host's content, and any
 * other mode opens the host's menu for an activity.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class ActivityActionLambda2 implements Function1 {
    public final int mode;
    public final BrowseFragment host;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ChannelGroup channelGroup = (ChannelGroup) obj;
                String tag = StringTable21.decode(2);
                // The fragment's channel provider is built from the group before openFragment
                // receives the fragment.
                LiveFragment liveFragment = new LiveFragment();
                liveFragment.channelProvider = new GroupPairProvider(channelGroup);
                Unit unit = Unit.INSTANCE;
                this.host.openFragment(tag, liveFragment, true, new ShownAction(23));
                return Unit.INSTANCE;
            case 1:
                // The argument must be an Activity here even though it is not used, because any
                // other type fails the cast.
                Activity tvActivity = (Activity) obj;
                this.host.refreshContent();
                return Unit.INSTANCE;
            default:
                Activity menuActivity = (Activity) obj;
                this.host.openMenu(menuActivity);
                return Unit.INSTANCE;
        }
    }

    public ActivityActionLambda2(BrowseFragment browseFragment, int i) {
        this.mode = i;
        this.host = browseFragment;
    }
}
