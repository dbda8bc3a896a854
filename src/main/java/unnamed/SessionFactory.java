package unnamed;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.HashMap;
import java.util.Set;

/**
 * The cast framework's media router side (the IMediaRouter calls MediaRouterCallbackStub takes
 * apart): the router, the callbacks registered per route selector, and the lock the updates posted
 * to the main looper (DeferredCall5 kind 1) run under. MediaRouterCallbackStub casts itself to this
 * class, so this class is to extend that one once that copy compiles (it does not yet).
 */
public class SessionFactory {
    public final Object lock = new Object();
    public final MediaRouter router;
    /** Route selector -> the set of MediaRouter.Callback registered for it. */
    public final HashMap<MediaRouteSelector, Set<MediaRouter.Callback>> callbacks = new HashMap<>();

    public SessionFactory(MediaRouter router) {
        this.router = router;
    }

    /**
     * Adds every callback registered for the selector to the router with the given flags
     * (IMediaRouter call 2, which MediaRouterCallbackStub runs or posts with the selector and an
     * int; inferred from the library's router calls beside it: 3 removes, 4 tests availability
     * with flags).
     */
    public final void updateRoute(MediaRouteSelector selector, int flags) {
        Set<MediaRouter.Callback> registered = callbacks.get(selector);
        if (registered == null) {
            return;
        }
        for (MediaRouter.Callback callback : registered) {
            router.addCallback(selector, callback, flags);
        }
    }
}
