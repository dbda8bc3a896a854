/*
 * Checks that an HLS media period built from a master playlist with a single WebVTT subtitle
 * rendition becomes prepared and offers that rendition as its only track group. A proxied playlist
 * tracker hands the test's master playlist to the period. prepare() is then called with a counting
 * callback, and the main looper is idled before the track groups are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.MimeTypes;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's HLS period drives the library's sample stream wrappers through the bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackPeriodTest {
    @Test
    public void subtitleRenditionsArePreparedAsTrackGroups() {
        Format subs = new Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage("de").build();
        // The sixth argument is the subtitle rendition list. The variant, video and audio lists
        // stay empty, so this rendition is the only media the period can offer.
        HlsMasterPlaylist master = new HlsMasterPlaylist("http://127.0.0.1/", Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.singletonList(new HlsMasterPlaylist.Rendition(Uri.parse("http://127.0.0.1/de.m3u8"), subs, "s", "de")),
                Collections.emptyList(), null, Collections.emptyList(), false, Collections.emptyMap(), Collections.emptyList());
        // A dynamic proxy answers getMasterPlaylist with the playlist above and returns null from
        // every other tracker method.
        HlsPlaylistTracker tracker = (HlsPlaylistTracker) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HlsPlaylistTracker.class}, (proxy, method, args) ->
                        method.getName().equals("getMasterPlaylist") ? master : null);
        TrackPeriod period = new TrackPeriod(HlsExtractorFactory.DEFAULT, tracker, type -> new FileDataSource(), null,
                DrmSessionManager.DRM_UNSUPPORTED, new DrmSessionEventListener.EventDispatcher(),
                new DefaultLoadErrorHandlingPolicy(), new MediaSourceEventListener.EventDispatcher(),
                new DefaultAllocator(true, 65536), new DefaultCompositeSequenceableLoaderFactory(), 0);
        // A one-element array lets the anonymous callback increment a counter that the test reads
        // afterwards, which a captured local int could not do.
        int[] prepared = {0};
        period.prepare(new MediaPeriod.Callback() {
            @Override
            public void onPrepared(MediaPeriod mediaPeriod) {
                prepared[0]++;
            }

            @Override
            public void onContinueLoadingRequested(MediaPeriod source) {
            }
        }, 0);
        // Runs the work queued on the main looper, so a prepare callback posted there is counted
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prepared[0]);
        assertEquals(1, period.getTrackGroups().length);
        // The single group's format keeps the rendition's language "de".
        assertEquals("de", period.getTrackGroups().get(0).getFormat(0).language);
    }
}
