package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.Mp4Boxes;

public final class LoadMediaTask implements Runnable {
    public final CastRequest val$request;
    public final CastSession3 val$session;
    public final ChannelRecord val$it;

    public LoadMediaTask(CastRequest request, CastSession3 session, ChannelRecord it) {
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
            if (mediaUrl != null && request.mimeType != null) {
                ErrorReporter.sendEvent("chromecast", "play", proxySource != null ? "proxy" : "direct");
                if (proxySource != null) {
                    UiHelper helper = UiHelper.instance;
                    App app = App.instance;
                    UiHelper.showMessageNoDuration(helper, null, app.getString(R.string.send_to_tv_via_phone));
                }
                CastSession3 session = val$session;
                List emptyList = Collections.EMPTY_LIST;
                Map emptyMap = Collections.EMPTY_MAP;
                ItemMetadata$Builder metadataBuilder = new ItemMetadata$Builder();
                metadataBuilder.title = channel.name;
                ItemMetadata metadata = new ItemMetadata(metadataBuilder);
                String mimeType = request.mimeType;
                Uri uri;
                if (mediaUrl == null) {
                    uri = null;
                } else {
                    uri = Uri.parse(mediaUrl);
                }
                PlayableItem$Source source = uri != null ? new PlayableItem$Source(uri, mimeType, null, null, emptyList, emptyList, null) : null;
                PlayableItem item = new PlayableItem("", new PlayableItem$Clipping(Long.MIN_VALUE), source,
                        new PlayableItem$Live(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F,
                        -3.4028235E38F), metadata);
                session.setMediaItems(Collections.singletonList(item));
                List<String> tags = channel.tags;
                if (!tags.isEmpty()) {
                    MediaControl mediaControl;
                    try {
                        App app1 = App.instance;
                        CastController castSession = CastContextHolder.getInstance(app1).getSessionManager().getCurrentSession();
                        if (castSession != null) {
                            mediaControl = castSession.getMediaControl();
                        } else {
                            mediaControl = null;
                        }
                    } catch (Exception e) {
                        mediaControl = null;
                    }
                    if (mediaControl != null) {
                        SessionCallback2 callback = new SessionCallback2(mediaControl, tags);
                        Preconditions.checkMainThread("Must be called from the main thread.");
                        mediaControl.listeners.add(callback);
                    }
                }
            } else {
                String reason = request.errorMessage;
                if (reason == null) {
                    reason = "?";
                }
                ErrorReporter.sendEvent("chromecast", "play", "refused:".concat(reason));
                UiHelper helper2 = UiHelper.instance;
                App app2 = App.instance;
                String format = String.format(app2.getString(R.string.send_to_tv_err_format), Arrays.copyOf(new Object[]{reason}, 1));
                UiHelper.showMessageNoDuration(helper2, null, format);
            }
        } catch (Exception e) {
            Logger5 mainHandler = Clock.mainHandler;
            Clock.logException(e, null);
        }
    }
}
