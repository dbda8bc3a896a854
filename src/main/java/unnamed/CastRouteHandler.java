/*
 * MediaRouter callback tied to a Cast remote display service. It reacts only to route unselection,
 * logging two messages against that service through the bridge. All other callbacks keep
 * MediaRouter.Callback's default behaviour.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastRemoteDisplayBridge;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

public final class CastRouteHandler extends MediaRouter.Callback {

    public final CastRemoteDisplayLocalService service;

    public CastRouteHandler(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
        CastRemoteDisplayBridge.log(this.service, "onRouteUnselected");
        CastRemoteDisplayBridge.log(this.service, "onRouteUnselected, no device was selected");
    }
}
