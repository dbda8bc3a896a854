/*
 * Runs a channel search for a query and passes the result to one of two menu tasks posted on the
 * main-thread handler. When nothing matches, the user sees a nothing-found message and a
 * ChannelMenuTask is posted with the channel and callbacks. Otherwise a MappingMenuTask gets the
 * source channel and the sorted matches. The stored fields pass through unchanged to whichever
 * task is built.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.os.Handler;

import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class DelayedSearchTask implements Function0 {
    public final String query;

    public final Activity activity;

    public final Channel2 channel;

    public final Function0 callback;

    public final Function1 action;

    public final Function1 secondaryAction;

    public final Channel source;

    public DelayedSearchTask(String query, Activity activity, Channel2 channel, Function0 callback, Function1 action, Function1 secondaryAction, Channel source) {
        this.query = query;
        this.activity = activity;
        this.channel = channel;
        this.callback = callback;
        this.action = action;
        this.secondaryAction = secondaryAction;
        this.source = source;
    }

    @Override 
    public final Object invoke() {
        // delay is fixed at -1, so both branches below always take the immediate post path and
        // never postDelayed.
        Integer delay = Integer.valueOf(-1);
        // The ChannelSearch.find results are sorted with NameComparator, so the mapping menu
        // receives them in that order.
        List found = CollectionUtils.sortedWith((Iterable) ChannelSearch.find(this.activity, this.query), new NameComparator<>());
        if (found.isEmpty()) {
            UiHelper.showMessageNoDuration(UiHelper.instance, this.activity, App.appContext.getString(R.string.error_search_nothing_found));
            ChannelMenuTask menuTask = new ChannelMenuTask(this.channel, this.callback, this.action, this.secondaryAction, this.activity);
            if ((delay.longValue()) <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(menuTask);
            } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(menuTask, delay.longValue());
            }
            // Returns early, so no mapping task is posted for an empty result.
            return Unit.INSTANCE;
        }
        MappingMenuTask mappingTask = new MappingMenuTask(this.source, this.channel, found, this.activity, this.callback, this.action, this.secondaryAction);
        if ((delay.longValue()) <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(mappingTask);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(mappingTask, delay.longValue());
        }
        return Unit.INSTANCE;
    }
}
