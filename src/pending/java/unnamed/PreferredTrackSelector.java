package unnamed;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PreferredTrackSelector extends a {
    public final lk3 remoteMediaClient;
    public final List<String> trackLanguages;

    public PreferredTrackSelector(lk3 remoteMediaClient, List<String> trackLanguages) {
        this.remoteMediaClient = remoteMediaClient;
        this.trackLanguages = trackLanguages;
    }

    @Override
    public final void c() {
        lk3 client = this.remoteMediaClient;
        CopyOnWriteArrayList listeners = client.h;
        MediaStatus mediaStatus = client.g();
        if (mediaStatus == null) {
            return;
        }
        MediaInfo mediaInfo = client.f();
        List<MediaTrack> mediaTracks = mediaInfo != null ? mediaInfo.g : null;
        Iterable allTracks = (Iterable) (mediaTracks == null ? af1.b : mediaTracks);
        ArrayList<MediaTrack> audioTracks = new ArrayList<>();
        for (Object element : allTracks) {
            if (((MediaTrack) element).c == 2) {
                audioTracks.add((MediaTrack) element);
            }
        }
        if (audioTracks.size() < 2) {
            if (mediaStatus.f == 2) {
                m21.h("Must be called from the main thread.");
                listeners.remove(this);
            }
            return;
        }
        m21.h("Must be called from the main thread.");
        listeners.remove(this);

        // First audio track whose language matches one of the preferred languages, in preference order.
        MediaTrack preferred = null;
        for (String language : this.trackLanguages) {
            MediaTrack match = null;
            int size = audioTracks.size();
            for (int i = 0; i < size; i++) {
                MediaTrack candidate = audioTracks.get(i);
                Map<String, String> languageCodes = LanguageUtils.languageCodes;
                if (e32.a(LanguageUtils.normalizeLanguageCode(candidate.g), LanguageUtils.normalizeLanguageCode(language))) {
                    match = candidate;
                    break;
                }
            }
            if (match != null) {
                preferred = match;
                break;
            }
        }
        if (preferred == null) {
            return;
        }
        long trackId = preferred.b;
        long[] activeTrackIds = mediaStatus.l;
        if (activeTrackIds == null) {
            activeTrackIds = new long[0];
        }
        for (long activeId : activeTrackIds) {
            if (trackId == activeId) {
                return;
            }
        }

        // Keep the active tracks that are not audio tracks and add the preferred audio track.
        ArrayList keptIds = new ArrayList<>();
        for (long activeId : activeTrackIds) {
            boolean isAudioTrack = false;
            if (!audioTracks.isEmpty()) {
                for (MediaTrack audioTrack : audioTracks) {
                    if (audioTrack.b == activeId) {
                        isAudioTrack = true;
                        break;
                    }
                }
            }
            if (!isAudioTrack) {
                keptIds.add(Long.valueOf(activeId));
            }
        }
        ArrayList newIds = h40.T0(keptIds, trackId);
        long[] trackIds = new long[newIds.size()];
        int size = newIds.size();
        for (int i = 0; i < size; i++) {
            trackIds[i] = ((Number) newIds.get(i)).longValue();
        }
        m21.h("Must be called from the main thread.");
        if (!client.A()) {
            lk3.u();
            return;
        }
        lk3.B(new ig5(client, trackIds));
    }
}
