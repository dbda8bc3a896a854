package unnamed;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

/**
 * Reacts to route unselection by passing two fixed messages to the wrapped cast service.
 */
public final class CastRouteHandler extends Base64Codec {

    public final CastRemoteDisplayLocalService service;

    public CastRouteHandler(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void onRouteUnselected() {
        this.service.a("onRouteUnselected");
        this.service.a("onRouteUnselected, no device was selected");
    }
}
