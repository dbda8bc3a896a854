package unnamed;

import android.content.Context;
import android.util.Pair;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.EmptySet;

/**
 * The players' track selector: ExoPlayer's DefaultTrackSelector that leaves out the tracks a channel
 * blocks ("bl-vt": video positions and WxH sizes, "bl-at": audio positions; positions count from 1
 * over the renderer's tracks in group order, as the track menus list them) and the tracks that
 * failed to play.
 */
public class CustomTrackSelector extends DefaultTrackSelector {
    /** Blocked video track positions. */
    public Set videoKeys = EmptySet.INSTANCE;
    /** Blocked audio track positions. */
    public Set audioKeys = EmptySet.INSTANCE;
    /** Blocked video sizes, "1280x720". */
    private Set videoSizeKeys = EmptySet.INSTANCE;
    private final Set<Format> failedFormats = new HashSet<>();

    public CustomTrackSelector(Context context) {
        super(context);
    }

    public final void applyVideoSizeKeys(Set sizes) {
        videoSizeKeys = sizes;
        invalidate();
    }

    /**
     * A track failed: it is left out and the tracks are selected again, when another track of its
     * type remains. On live streams a failed audio or text track with nothing left to fall back to
     * turns its renderer off, so the picture goes on. Returns whether the failure was handled.
     */
    public final boolean handleTracks(TrackChoice choice, boolean live) {
        MappedTrackInfo info = getCurrentMappedTrackInfo();
        if (choice == null || choice.format == null || info == null) {
            return false;
        }
        for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
            if (info.getRendererType(renderer) != choice.trackType) {
                continue;
            }
            TrackGroupArray groups = info.getTrackGroups(renderer);
            int position = 0;
            for (int g = 0; g < groups.length; g++) {
                TrackGroup group = groups.get(g);
                for (int t = 0; t < group.length; t++) {
                    position++;
                    Format format = group.getFormat(t);
                    if (!format.equals(choice.format) && !failedFormats.contains(format) && !isBlocked(choice.trackType, position, format)) {
                        failedFormats.add(choice.format);
                        invalidate();
                        return true;
                    }
                }
            }
            if (live && choice.trackType != 2) {
                setParameters(buildUponParameters().setRendererDisabled(renderer, true));
                return true;
            }
        }
        return false;
    }

    private boolean isBlocked(int trackType, int position, Format format) {
        if (trackType == 2) {
            return videoKeys.contains(position)
                    || (format.width > 0 && format.height > 0 && videoSizeKeys.contains((format.width + "x" + format.height).toLowerCase(Locale.ROOT)));
        }
        return trackType == 1 && audioKeys.contains(position);
    }

    /** The format support with the blocked and failed tracks marked as unsupported. */
    private int[][] withoutBlocked(int trackType, TrackGroupArray groups, int[][] formatSupport) {
        int[][] support = new int[formatSupport.length][];
        int position = 0;
        for (int g = 0; g < groups.length; g++) {
            TrackGroup group = groups.get(g);
            support[g] = formatSupport[g].clone();
            for (int t = 0; t < group.length; t++) {
                position++;
                Format format = group.getFormat(t);
                if (failedFormats.contains(format) || isBlocked(trackType, position, format)) {
                    support[g][t] = RendererCapabilities.create(RendererCapabilities.FORMAT_UNSUPPORTED_SUBTYPE);
                }
            }
        }
        return support;
    }

    @Override
    protected ExoTrackSelection.Definition selectVideoTrack(TrackGroupArray groups, int[][] formatSupport, int mixedMimeTypeAdaptationSupports, Parameters params, boolean enableAdaptiveTrackSelection) throws ExoPlaybackException {
        return super.selectVideoTrack(groups, withoutBlocked(2, groups, formatSupport), mixedMimeTypeAdaptationSupports, params, enableAdaptiveTrackSelection);
    }

    @Override
    protected Pair<ExoTrackSelection.Definition, AudioTrackScore> selectAudioTrack(TrackGroupArray groups, int[][] formatSupport, int mixedMimeTypeAdaptationSupports, Parameters params, boolean allowMultipleAdaptiveSelections) throws ExoPlaybackException {
        return super.selectAudioTrack(groups, withoutBlocked(1, groups, formatSupport), mixedMimeTypeAdaptationSupports, params, allowMultipleAdaptiveSelections);
    }

    @Override
    protected Pair<ExoTrackSelection.Definition, TextTrackScore> selectTextTrack(TrackGroupArray groups, int[][] formatSupport, Parameters params, String selectedAudioLanguage) throws ExoPlaybackException {
        return super.selectTextTrack(groups, withoutBlocked(3, groups, formatSupport), params, selectedAudioLanguage);
    }
}
