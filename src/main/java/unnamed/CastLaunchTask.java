package unnamed;

import android.app.Activity;

import androidx.mediarouter.media.MediaRouter;

import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.Renderer;

/**
 * Posted on the main thread once the cast request of the chosen media is built (DeferredAction
 * case 3). A stream the receiver cannot fetch itself (no direct URL) goes to the DLNA renderer on
 * the same device when there is one; otherwise the Chromecast route is selected.
 */
public final class CastLaunchTask implements Runnable {
    public final Activity activity;
    public final CastRequest request;
    public final MediaRouter.RouteInfo route;
    public final Renderer renderer;

    public CastLaunchTask(Activity activity, CastRequest request, MediaRouter.RouteInfo route, Renderer renderer) {
        this.activity = activity;
        this.request = request;
        this.route = route;
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        if (renderer != null && (request == null || request.url == null)) {
            CastManager.startDlnaCast(activity, renderer);
            return;
        }
        CastManager.selectRoute(activity, route);
    }
}
