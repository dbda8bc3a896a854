package unnamed;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Posted on the main handler when a guide search found no candidate for the channel: tells the
 * user over the picker's activity.
 */
public final class SearchNotFoundRunnable implements Runnable {
    public final Dispatcher3 dispatcher;

    public SearchNotFoundRunnable(Dispatcher3 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        UiHelper.showMessageNoDuration(UiHelper.instance, this.dispatcher.activity, App.appContext.getString(R.string.error_search_nothing_found));
    }
}
