/*
 * Remembers which programme should follow the current one and, given the current track, finds the
 * next programme of the same channel in the current index. findCached drops the static entry
 * whenever the track no longer matches or nothing follows. Otherwise it stores the entry for the
 * programme it returns, so the next call carries on from there, and pairs that programme's channel
 * with a new MediaTrack2.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCache {
    /**
     * volatile, so an entry stored on one thread is seen by a later call on another.
     */
    public static volatile PlaybackCacheEntry cached;

    public static Pair3 findCached(MediaTrack2 track) {
        PlaybackCacheEntry entry = cached;
        if (entry != null) {
            // A null track, or one whose separator or start time differs from the entry, drops the
            // entry so that a stale chain is not continued.
            if (track == null || !Intrinsics.areEqual(track.info.separator, entry.path) || track.info.startTime != entry.timestamp) {
                cached = null;
                return null;
            }
            File cacheDir = IconCache.cacheDir;
            FilteredIndex videoIndex = IconCache.currentIndex();
            // With no current index the entry is kept and null is returned, so a later call can
            // try again.
            if (videoIndex != null) {
                Playlist a1 = videoIndex.index;
                int channelIdx = a1.channelIndexOf(entry.length);
                int currentIdx = IconCache.findAiring(a1, entry.path, entry.timestamp);
                // The entry's length is used as the channel key, and the programme airing at the
                // entry's path and time must belong to that channel.
                if (channelIdx >= 0 && currentIdx >= 0 && a1.channelOf(currentIdx) == channelIdx) {
                    Playlist playlist = videoIndex.index;
                    int type = playlist.channelType(channelIdx);
                    int nextIdx = -1;
                    // Channels of type 1 get no next programme, so nextIdx stays -1 and the entry
                    // is cleared.
                    if (type != 1) {
                        int candidate = playlist.firstProgram(channelIdx);
                        int start = playlist.startTime(currentIdx);
                        int titleId = playlist.titleId(currentIdx);
                        // Season in the high 16 bits, episode in the low 16; e.g. season 2 episode
                        // 5 gives 2<<16|5 = 131077. A key of 0 turns off the same-episode filter.
                        int episodeKey = playlist.season(currentIdx) << 16 | playlist.episode(currentIdx);
                        // A channel's programmes occupy the indices from firstProgram up to
                        // firstProgram + programCount - 1.
                        int end = playlist.programCount(channelIdx) + candidate;
                        int firstMatch = -1;
                        // later visible program of the same channel, not the same episode; same title preferred
                        for (; candidate < end; candidate++) {
                            // E.g. if the later programmes are A with title 7 and then B with
                            // title 9, and the current title is 9, B is chosen; with no title
                            // match, A is used.
                            if (candidate == currentIdx || playlist.startTime(candidate) <= start || !videoIndex.isVisible(candidate)
                                    || episodeKey != 0 && (playlist.season(candidate) << 16 | playlist.episode(candidate)) == episodeKey) {
                                continue;
                            }
                            if (firstMatch < 0) {
                                firstMatch = candidate;
                            }
                            if (playlist.titleId(candidate) == titleId) {
                                nextIdx = candidate;
                                break;
                            }
                        }
                        if (nextIdx < 0) {
                            nextIdx = firstMatch;
                        }
                    }

                    Channel2 stream;
                    if (nextIdx >= 0) {
                        File dir = IconCache.cacheDir;
                        stream = IconCache.channelAt(a1, nextIdx);
                    } else {
                        stream = null;
                    }
                    if (nextIdx >= 0 && stream != null) {
                        EpgProgram ih = studio.daldefen.ottnavigator.ui.ArchiveHelper.findRecord(a1, nextIdx, stream);
                        // An existing record for the programme is reused, otherwise one is built.
                        EpgProgram program = ih == null ? studio.daldefen.ottnavigator.ui.ArchiveHelper.buildRecord(a1, nextIdx, stream) : ih;
                        // The new entry holds the stream id, the programme's start time multiplied
                        // by 1000 and the channel key, which the next call compares with its
                        // track.
                        cached = new PlaybackCacheEntry(stream.id, a1.startTime(nextIdx) * 1000L, a1.channelKey(a1.channelOf(nextIdx)));
                        Logger5 log = Clock.log;
                        MediaTrack2 nextTrack = new MediaTrack2(program, false);
                        return new Pair3(stream, nextTrack);
                    }
                    cached = null;
                    return null;
                }
                cached = null;
                return null;
            }
        }
        return null;
    }
}
