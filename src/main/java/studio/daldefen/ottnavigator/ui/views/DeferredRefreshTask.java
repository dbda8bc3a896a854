/*
 * Runnable that applies a refresh to an EpisodeAdapter only if the result is still wanted when it
 * runs. It checks, in order, that the activity is alive, that the request token still matches,
 * that the adapter shows the same route and that shouldRefresh agrees. Any exception is reported
 * through Clock.report instead of propagating.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.Clock;
import unnamed.GroupItem;
import unnamed.ContentGroup;

public final class DeferredRefreshTask implements Runnable {
    public final WeakReference activityRef;
    public final int requestId;
    public final EpisodeAdapter owner;
    public final ContentGroup route;
    public final GroupItem first;
    public final List items;
    public final GroupItem second;

    public DeferredRefreshTask(WeakReference weakReference, int i, EpisodeAdapter episodeAdapter, ContentGroup routeSession, GroupItem firstGroup, List list, GroupItem lastGroup) {
        this.activityRef = weakReference;
        this.requestId = i;
        this.owner = episodeAdapter;
        this.route = routeSession;
        this.first = firstGroup;
        this.items = list;
        this.second = lastGroup;
    }

    @Override
    public final void run() {
        EpisodeAdapter episodeAdapter = this.owner;
        try {
            WeakReference weakReference = this.activityRef;
            // A null reference skips the activity check, while a cleared or finishing activity
            // ends the run.
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            if (this.requestId != episodeAdapter.token) {
                return;
            }
            // Loading is switched off once the token matches, even when the route check or
            // shouldRefresh then stops the refresh. A stale token leaves it untouched.
            episodeAdapter.setLoading.invoke(false);
            if (episodeAdapter.currentRoute != this.route) {
                return;
            }
            if (!((Boolean) episodeAdapter.shouldRefresh.invoke()).booleanValue()) {
                return;
            }
            episodeAdapter.refresh(this.first, this.items, this.second);
        } catch (Exception e) {
            Clock.report(e, null);
        }
    }
}
