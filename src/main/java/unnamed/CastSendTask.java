/*
 * Runnable that sends the current media to a TV, choosing the outcome from the request it was
 * given. When the request carries a URL, the given media route is selected. Otherwise a non-null
 * renderer starts a DLNA cast. Failing that, a request with an error message shows that message to
 * the user, and with neither the route is selected anyway. Nothing happens if the activity is
 * already finishing, and exceptions are logged instead of propagated.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.Renderer;

public final class CastSendTask implements Runnable {
    public final Activity activity;
    public final CastRequest media;
    public final MediaRouter.RouteInfo mediaAlt;
    public final Renderer callback;


    public CastSendTask(Activity activity, CastRequest media, MediaRouter.RouteInfo mediaAlt, Renderer callback) {
        this.activity = activity;
        this.media = media;
        this.mediaAlt = mediaAlt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Activity currentActivity = null;

        try {
            currentActivity = activity;
            // A finishing activity gets no route change or message; the method just ends.
            if (!currentActivity.isFinishing()) {
                CastRequest alt = media;
                String altVal = null;

                if (alt != null) {
                    altVal = alt.url;
                }

                MediaRouter.RouteInfo routeInfo = mediaAlt;

                // A URL takes priority over the renderer: when both are present, only selectRoute
                // runs.
                if (altVal != null) {
                    WeakReference ref = CastManager.activityRef;
                    CastManager.selectRoute(currentActivity, routeInfo);
                } else {
                    Renderer listener = callback;
                    if (listener != null) {
                        WeakReference ref = CastManager.activityRef;
                        CastManager.startDlnaCast(currentActivity, listener);
                    } else {
                        String errorDetail = null;
                        if (alt != null) {
                            errorDetail = alt.errorMessage;
                        }

                        if (errorDetail != null) {
                            WeakReference ref = CastManager.activityRef;
                            Context ctx = App.appContext;
                            // The error detail is formatted into the send_to_tv_err_format
                            // resource string, and true is passed through to showMessage with it.
                            String message = String.format(ctx.getString(R.string.send_to_tv_err_format), errorDetail);
                            CastManager.showMessage(currentActivity, message, true);
                        } else {
                            WeakReference ref = CastManager.activityRef;
                            CastManager.selectRoute(currentActivity, routeInfo);
                        }
                    }
                }

                return;
            }
        } catch (Exception ex) {
            // Any Exception, including the one from a null activity reaching isFinishing, is
            // logged with Clock.logError and swallowed, so run never throws an Exception.
            Logger5 log = Clock.mainHandler;
            Clock.logError(ex, null);
        }
    }
}
