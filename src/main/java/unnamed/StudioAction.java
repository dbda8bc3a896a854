/*
 * Deferred action whose kind picks what it does with an owner object and an index. It can set the
 * VOD playback speed, read a chapter node's payload, save the channel ids of the studio's video
 * views as a numbered preset, or open the archive dialog at a position. The owner is cast to the
 * type that kind expects, so kind and owner must match. The two-argument constructor always builds
 * kind 1. invoke returns Unit, except kind 2, which returns the payload or null.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.ui.ArchiveHelper;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

public final class StudioAction implements Function0 {
    public final Object owner;
    public final int index;
    public final int kind;

    public StudioAction(final int index, final int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    public StudioAction(final int index, final StudioActivity activity) {
        this.kind = 1;
        this.index = index;
        this.owner = activity;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final int index = this.index;
        final Object owner = this.owner;
        switch (kind) {
            default: {
                // Any kind other than 0, 1 or 2 treats index as a position in
                // PlaybackSpeeds.playbackSpeeds. It applies that speed only when a player exists,
                // then refreshes the controller's settings.
                ChannelSettings settings = null;
                final ExoPlayerWrapper videoPlayer = ((VodPlayMenu)owner).player.player;
                if (videoPlayer != null) {
                    videoPlayer.setPlaybackParameters(new com.google.android.exoplayer2.PlaybackParameters((float)PlaybackSpeeds.playbackSpeeds[index]));
                }
                final ChannelSettings current = ((VodPlayMenu)owner).player.controller;
                if (current != null) {
                    settings = current;
                }
                settings.update();
                return Unit.INSTANCE;
            }
            case 2: {
                final ItemDetails details = (ItemDetails)owner;
                final Object content = details.content;
                CatalogTreeSnapshot cacheEntry;
                if (content instanceof CatalogTreeSnapshot) {
                    cacheEntry = (CatalogTreeSnapshot)content;
                } else {
                    cacheEntry = null;
                }
                Object result = null;
                if (cacheEntry != null) {
                    final ArrayList chapters = cacheEntry.nodes;
                    // The index is mapped through lookup.nodeIndices to a position in nodes, and
                    // the node found there supplies the payload value. Content that is not a
                    // snapshot gives null.
                    final ChapterNode chapterNode = (ChapterNode)CollectionUtils.getOrNull(cacheEntry.lookup.nodeIndices[index], chapters);
                    if (chapterNode != null) {
                        result = chapterNode.payload.value;
                    }
                }
                return result;
            }
            case 1: {
                final StudioActivity activity = (StudioActivity)owner;
                final CacheRecord record = AppCache.studioPresets.get();
                Map presets;
                if (record == null || (presets = record.params) == null) {
                    presets = EmptyMaps.INSTANCE;
                }
                // The stored preset map is copied rather than edited, and a new CacheRecord
                // replaces the old one. Other presets survive, while this index's entry is
                // overwritten.
                final HashMap map = new HashMap(presets);
                final String key = String.valueOf(index);
                final CopyOnWriteArrayList<StudioVideoView> videoViews = activity.videoViews;
                final ArrayList<String> list = new ArrayList<String>();
                for (StudioVideoView videoView : videoViews) {
                    final Channel2 channel = videoView.getChannel();
                    String id;
                    if (channel != null) {
                        id = channel.id;
                    }
                    else {
                        id = null;
                    }
                    // Views without a channel or channel id are skipped. For index 3 and views
                    // showing channels a, none and b, key "3" maps to a and b joined by the
                    // decoded separator.
                    if (id != null) {
                        list.add(id);
                    }
                }
                map.put(key, CollectionUtils.joinToString(list, StringTable.decodeString(4), null, null, null, 62));
                AppCache.studioPresets.put(new CacheRecord(null, map, null, 11));
                return Unit.INSTANCE;
            }
            case 0: {
                final DialogController dialog = (DialogController)owner;
                final Activity activity = dialog.activity;
                final FilteredIndex source = dialog.source;
                // The archive opens at index with the dialog's activity and source, plus three
                // callbacks bound to this dialog.
                final PlaySelectionAction taggedAction = new PlaySelectionAction(22, dialog);
                final TaskDispatcher taggedCallback = new TaskDispatcher(21, dialog);
                final ItemClickListener2 itemClickListener2 = new ItemClickListener2(2, dialog);
                ArchiveHelper.openArchive(activity, source, index, taggedAction, taggedCallback, itemClickListener2);
                return Unit.INSTANCE;
            }
        }
    }
}
