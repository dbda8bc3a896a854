package studio.daldefen.ottnavigator.ui.views;

import java.util.List;

import unnamed.ContentGroup;
import unnamed.GroupItem;

/**
 * The episode list of a series view, as its deferred refresh (DeferredRefreshTask) sees it: the
 * token of the latest request, the loading switch, the route shown, whether a refresh is wanted,
 * and the refresh itself. The list's binding is lost in this copy: refreshing refuses.
 */
public final class EpisodeAdapter {
    public int token;
    public kotlin.jvm.functions.Function1<Object, Object> setLoading;
    public ContentGroup currentRoute;
    public kotlin.jvm.functions.Function0<Object> shouldRefresh;

    public final void refresh(GroupItem first, List items, GroupItem last) {
        throw new IllegalStateException("EpisodeAdapter.refresh is lost in this copy");
    }
}
