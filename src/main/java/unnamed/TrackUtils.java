package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tracks of an ExoPlayerWrapper as the live adapter and the VOD presenter list and pick them.
 * A track's id is its group index times 100 plus its index in the group; type is the renderer
 * type (1 audio, 2 video, 3 text).
 */
public final class TrackUtils {
    private TrackUtils() {
    }

    /** The first renderer of a type that has tracks, with its track groups. */
    public static final class TrackOverride {
        public final int rendererIndex;
        public final TrackGroupArray groups;
        public final MappingTrackSelector.MappedTrackInfo mappedInfo;

        public TrackOverride(int rendererIndex, TrackGroupArray groups, MappingTrackSelector.MappedTrackInfo mappedInfo) {
            this.rendererIndex = rendererIndex;
            this.groups = groups;
            this.mappedInfo = mappedInfo;
        }
    }

    /** Renderers with no track groups are skipped even when their type matches. */
    public static TrackOverride findRenderer(ExoPlayerWrapper player, MappingTrackSelector selector, int type) {
        if (player == null || selector == null) {
            return null;
        }
        MappingTrackSelector.MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
        if (info == null) {
            return null;
        }
        int count = info.getRendererCount();
        for (int i = 0; i < count; i++) {
            TrackGroupArray groups = info.getTrackGroups(i);
            if (groups.length != 0 && player.getRendererType(i) == type) {
                return new TrackOverride(i, groups, info);
            }
        }
        return null;
    }

    public static List<TrackInfoItem> getTracks(ExoPlayerWrapper player, MappingTrackSelector selector, int type) {
        TrackOverride renderer = findRenderer(player, selector, type);
        if (renderer == null) {
            return Collections.emptyList();
        }
        ArrayList<TrackInfoItem> tracks = new ArrayList<>();
        TrackGroupArray groups = renderer.groups;
        for (int g = 0; g < groups.length; g++) {
            TrackGroup group = groups.get(g);
            for (int t = 0; t < group.length; t++) {
                Format format = group.getFormat(t);
                String language = format.language;
                boolean noLanguage = language == null || language.equals("und");
                TrackInfoItem item = new TrackInfoItem(g * 100 + t, labelOf(format, type), noLanguage ? 8 : 0, language);
                item.groupIndex = g;
                if (type == 2) {
                    item.videoSize = new MenuEntry<>(format.width, format.height, format.frameRate);
                } else if (type == 1) {
                    item.audioParams = new Pair3<>(format.channelCount, format.sampleRate);
                }
                tracks.add(item);
            }
        }
        return tracks;
    }

    /** The format's own label, else its language, else the picture size or bitrate. */
    private static String labelOf(Format format, int type) {
        if (format.label != null) {
            return format.label;
        }
        if (format.language != null && !format.language.equals("und")) {
            return format.language;
        }
        if (type == 2 && format.width > 0 && format.height > 0) {
            return format.width + "x" + format.height;
        }
        if (format.bitrate > 0) {
            return format.bitrate / 1000 + " kbps";
        }
        return String.valueOf(format.id);
    }

    /** The id of the track the player plays for the renderer of a type, or null. */
    public static Integer selectedIndex(ExoPlayerWrapper player, MappingTrackSelector selector, int type) {
        TrackOverride renderer = findRenderer(player, selector, type);
        if (renderer == null) {
            return null;
        }
        TrackSelectionArray selections = player.getCurrentTrackSelections();
        TrackSelection selection = selections.get(renderer.rendererIndex);
        if (selection == null || selection.length() == 0) {
            return null;
        }
        int group = renderer.groups.indexOf(selection.getTrackGroup());
        if (group < 0) {
            return null;
        }
        int track = selection.getIndexInTrackGroup(0);
        if (selection instanceof com.google.android.exoplayer2.trackselection.ExoTrackSelection) {
            track = selection.getIndexInTrackGroup(((com.google.android.exoplayer2.trackselection.ExoTrackSelection) selection).getSelectedIndex());
        }
        return group * 100 + track;
    }

    /** Plays the track with the given id on the renderer of a type; null clears the choice. */
    public static void selectTrack(ExoPlayerWrapper player, DefaultTrackSelector selector, int type, Integer id) {
        TrackOverride renderer = findRenderer(player, selector, type);
        if (renderer == null) {
            return;
        }
        DefaultTrackSelector.ParametersBuilder builder = selector.getParameters().buildUpon();
        builder.clearSelectionOverrides(renderer.rendererIndex);
        if (id != null) {
            int group = id / 100;
            int track = id % 100;
            if (group >= renderer.groups.length || track >= renderer.groups.get(group).length) {
                return;
            }
            builder.setSelectionOverride(renderer.rendererIndex, renderer.groups,
                    new DefaultTrackSelector.SelectionOverride(group, track));
        }
        selector.setParameters(builder.build());
    }

    /** What a track is found by in another stream: its language, or null without one. */
    public static String getTrackKey(TrackInfoItem track) {
        return track.language;
    }

    /** A stored track id, or null when none or not a number. */
    public static Integer parseTrackIndex(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
