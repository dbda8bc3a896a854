/*
 * Callback that receives the MediaRouter route that was selected.
 */
package unnamed;

import android.media.MediaRouter;

public interface RouteSelectedListener {
    void onRouteSelected(MediaRouter.RouteInfo routeInfo);
}
