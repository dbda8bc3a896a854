package unnamed;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

/**
 * Waits for the cast receiver to report the tracks of the loaded media, then turns on the first
 * audio track in one of the preferred languages (in their order) and stops listening.
 */
public final class SessionCallback2 extends RemoteMediaClient.Callback {
    public final RemoteMediaClient client;
    public final List<String> languages;

    public SessionCallback2(RemoteMediaClient client, List<String> languages) {
        this.client = client;
        this.languages = languages;
    }

    @Override
    public final void onStatusUpdated() {
        MediaInfo info = client.getMediaInfo();
        List<MediaTrack> tracks = info != null ? info.getMediaTracks() : null;
        if (tracks == null || tracks.isEmpty()) {
            return;
        }
        client.unregisterCallback(this);
        for (String language : languages) {
            for (MediaTrack track : tracks) {
                if (track.getType() == MediaTrack.TYPE_AUDIO && language != null && language.equalsIgnoreCase(track.getLanguage())) {
                    client.setActiveMediaTracks(new long[]{track.getId()});
                    return;
                }
            }
        }
    }
}
