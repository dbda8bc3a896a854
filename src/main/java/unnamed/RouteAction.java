package unnamed;

import android.app.Activity;

import androidx.mediarouter.media.MediaRouter;

import kotlin.Unit;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.Renderer;

/** A Chromecast route picked in the "send to TV" dialog: the dialog goes and the route is selected. */
public final class RouteAction implements Function0 {
    public final DialogBuilder dialog;
    public final Activity activity;
    public final Object route;
    /** The DLNA renderer on the same device, when there is one. */
    public final Renderer pairedDevice;
    public final int kind;

    public RouteAction(DialogBuilder dialog, Activity activity, Object route, Renderer pairedDevice, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.route = route;
        this.pairedDevice = pairedDevice;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CastManager.dismissDialog(this.dialog);
        CastManager.selectRoute(this.activity, (MediaRouter.RouteInfo) this.route);
        return Unit.INSTANCE;
    }
}
