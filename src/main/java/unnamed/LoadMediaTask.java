/*
 * Runs the prepared CastRequest against the cast player. When the request has both a URL and a
 * MIME type, it logs the mode and replaces the player's queue with one item titled after the
 * channel. For channels with tags it also registers a SessionCallback2 on the remote media client.
 * Otherwise it logs the refusal and shows a formatted error naming the reason. Any exception in
 * either path is logged rather than thrown.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.internal.Preconditions;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.Mp4Boxes;

public final class LoadMediaTask implements Runnable {
    public final CastRequest val$request;
    public final CastPlayer val$session;
    public final ChannelRecord val$it;

    public LoadMediaTask(CastRequest request, CastPlayer session, ChannelRecord it) {
        val$request = request;
        val$session = session;
        val$it = it;
    }

    @Override
    public final void run() {
        ChannelRecord channel = val$it;
        CastRequest request = val$request;
        Mp4Boxes proxySource = request.proxySource;
        String mediaUrl = request.url;
        try {
            // Playback needs both the URL and the MIME type; a request lacking either is treated
            // as refused.
            if (mediaUrl != null && request.mimeType != null) {
                // The event label records whether a proxy source was present, and in that case the
                // send-via-phone message is also shown.
                ErrorReporter.sendEvent("chromecast", "play", proxySource != null ? "proxy" : "direct");
                if (proxySource != null) {
                    UiHelper helper = UiHelper.instance;
                    App app = App.instance;
                    UiHelper.showMessageNoDuration(helper, null, app.getString(R.string.send_to_tv_via_phone));
                }
                CastPlayer session = val$session;
                MediaMetadata metadata = new MediaMetadata.Builder().setTitle(channel.name).build();
                String mimeType = request.mimeType;
                Uri uri;
                if (mediaUrl == null) {
                    uri = null;
                } else {
                    uri = Uri.parse(mediaUrl);
                }
                // The media ID is left empty and only the title is set in the metadata.
                // setMediaItems replaces whatever the player had queued with this single item.
                MediaItem item = new MediaItem.Builder().setMediaId("").setUri(uri).setMimeType(mimeType).setMediaMetadata(metadata).build();
                session.setMediaItems(Collections.singletonList(item));
                List<String> tags = channel.tags;
                // An empty tag list skips the remote client lookup and the callback entirely.
                if (!tags.isEmpty()) {
                    RemoteMediaClient mediaControl;
                    // Any failure getting the current session or its media client counts as no
                    // client, so playback still stands without the tag callback.
                    try {
                        App app1 = App.instance;
                        CastSession castSession = CastContext.getSharedInstance(app1).getSessionManager().getCurrentCastSession();
                        if (castSession != null) {
                            mediaControl = castSession.getRemoteMediaClient();
                        } else {
                            mediaControl = null;
                        }
                    } catch (Exception e) {
                        mediaControl = null;
                    }
                    if (mediaControl != null) {
                        SessionCallback2 callback = new SessionCallback2(mediaControl, tags);
                        // registerCallback must run on the main thread. Off it, checkMainThread
                        // throws, and the outer catch logs the exception after the media has
                        // already been set.
                        Preconditions.checkMainThread("Must be called from the main thread.");
                        mediaControl.registerCallback(callback);
                    }
                }
            } else {
                String reason = request.errorMessage;
                // A refused request with no message is reported as "?", the same placeholder
                // buildCastRequest uses for unknown causes.
                if (reason == null) {
                    reason = "?";
                }
                ErrorReporter.sendEvent("chromecast", "play", "refused:".concat(reason));
                UiHelper helper2 = UiHelper.instance;
                App app2 = App.instance;
                // The reason fills the single format argument of send_to_tv_err_format.
                String format = String.format(app2.getString(R.string.send_to_tv_err_format), Arrays.copyOf(new Object[]{reason}, 1));
                UiHelper.showMessageNoDuration(helper2, null, format);
            }
        } catch (Exception e) {
            Logger5 mainHandler = Clock.mainHandler;
            Clock.logException(e, null);
        }
    }
}
