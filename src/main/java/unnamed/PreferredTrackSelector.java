/*
 * Cast status callback that switches the receiver to the first audio track matching a preferred
 * language. Non-audio active tracks stay active. With two or more audio tracks it unregisters
 * itself before choosing, so it acts at most once. With fewer audio tracks, it waits until the
 * player reports playing and then unregisters without changing anything.
 */
package unnamed;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PreferredTrackSelector extends RemoteMediaClient.Callback {
    public final RemoteMediaClient remoteMediaClient;
    /**
     * Preferred languages, highest priority first; the order decides which track wins when several
     * match.
     */
    public final List<String> trackLanguages;

    public PreferredTrackSelector(RemoteMediaClient remoteMediaClient, List<String> trackLanguages) {
        this.remoteMediaClient = remoteMediaClient;
        this.trackLanguages = trackLanguages;
    }

    @Override
    public final void onStatusUpdated() {
        RemoteMediaClient client = this.remoteMediaClient;
        MediaStatus mediaStatus = client.getMediaStatus();
        // With no status yet, the callback stays registered for the next update.
        if (mediaStatus == null) {
            return;
        }
        MediaInfo mediaInfo = client.getMediaInfo();
        List<MediaTrack> mediaTracks = mediaInfo != null ? mediaInfo.getMediaTracks() : null;
        Iterable allTracks = (Iterable) (mediaTracks == null ? Collections.emptyList() : mediaTracks);
        ArrayList<MediaTrack> audioTracks = new ArrayList<>();
        for (Object element : allTracks) {
            if (((MediaTrack) element).getType() == 2) {
                audioTracks.add((MediaTrack) element);
            }
        }
        // MediaTrack type 2 is audio. With under two audio tracks there is no choice to make;
        // MediaStatus state 2 is playing, which ends the wait.
        if (audioTracks.size() < 2) {
            if (mediaStatus.getPlayerState() == 2) {
                Preconditions.checkMainThread("Must be called from the main thread.");
                client.unregisterCallback(this);
            }
            return;
        }
        // Unregistering before the search means a later update cannot re-apply the choice, even
        // when no language matches.
        Preconditions.checkMainThread("Must be called from the main thread.");
        client.unregisterCallback(this);

        // First audio track whose language matches one of the preferred languages, in preference order.
        MediaTrack preferred = null;
        for (String language : this.trackLanguages) {
            MediaTrack match = null;
            int size = audioTracks.size();
            for (int i = 0; i < size; i++) {
                MediaTrack candidate = audioTracks.get(i);
                Map<String, String> languageCodes = LanguageUtils.isoAliases;
                // Codes are compared after normalization, so preferences [fr, en] with audio
                // tracks en and fr pick fr.
                if (ObjectUtils.equalsSafe(LanguageUtils.normalizeLanguageCode(candidate.getLanguage()), LanguageUtils.normalizeLanguageCode(language))) {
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
        long trackId = preferred.getId();
        long[] activeTrackIds = mediaStatus.getActiveTrackIds();
        // Null active ids are treated as none, so the preferred track is simply added.
        if (activeTrackIds == null) {
            activeTrackIds = new long[0];
        }
        for (long activeId : activeTrackIds) {
            // The preferred track is already active, so nothing is sent.
            if (trackId == activeId) {
                return;
            }
        }

        // Keep the active tracks that are not audio tracks and add the preferred audio track.
        ArrayList keptIds = new ArrayList<>();
        // For example, active [1 audio, 5 text] with preferred audio 3 becomes [5, 3].
        for (long activeId : activeTrackIds) {
            boolean isAudioTrack = false;
            if (!audioTracks.isEmpty()) {
                for (MediaTrack audioTrack : audioTracks) {
                    if (audioTrack.getId() == activeId) {
                        isAudioTrack = true;
                        break;
                    }
                }
            }
            if (!isAudioTrack) {
                keptIds.add(Long.valueOf(activeId));
            }
        }
        // plus appends trackId after the kept ids.
        List newIds = kotlin.collections.CollectionsKt.plus(keptIds, trackId);
        long[] trackIds = new long[newIds.size()];
        int size = newIds.size();
        for (int i = 0; i < size; i++) {
            trackIds[i] = ((Number) newIds.get(i)).longValue();
        }
        // setActiveMediaTracks must run on the main thread; this check fails on any other thread.
        Preconditions.checkMainThread("Must be called from the main thread.");
        client.setActiveMediaTracks(trackIds);
    }
}
