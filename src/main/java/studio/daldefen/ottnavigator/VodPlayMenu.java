/*
 * Builds the VOD player's pop-up dialogs with DialogBuilder: the More menu, the playback speed
 * list, and one combined dialog for source streams, audio, subtitles and video. Every dialog reads
 * its state from the VodPlayPresenter (its ExoPlayer wrapper, track selector and playData),
 * attaches a task object to each row and passes this menu into it so the row's action can call
 * back in. selectTrack applies a selection and then posts showTracks to the main handler, so the
 * track dialog is rebuilt from fresh state. hasTrackChoices runs similar count tests up front to
 * tell whether there is anything to pick.
 */
package studio.daldefen.ottnavigator;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.Checks;
import unnamed.ChapterNode;
import unnamed.Clock;
import unnamed.CodecMenuTask;
import unnamed.CollectionUtils;
import unnamed.CustomTrackSelector;
import unnamed.DialogBuilder;
import unnamed.DispatchTask;
import unnamed.ExoPlayerWrapper;
import unnamed.FeatureFlags;
import unnamed.IntIteratorNext;
import unnamed.IntProgressionIterator;
import unnamed.IntRange;
import unnamed.Joiner;
import unnamed.CharUtils;
import unnamed.LambdaDispatcher;
import unnamed.LanguageUtils2;
import unnamed.MediaStream;
import unnamed.MenuEntry;
import unnamed.ModeRunnable;
import unnamed.MultiActionRunnable;
import unnamed.ObfuscatedTask;
import unnamed.ObjectUtils;
import com.google.android.exoplayer2.PlaybackParameters;
import unnamed.PlaybackSpeeds;
import unnamed.PlayerActionLambda;
import unnamed.PlaylistSubtitle;
import unnamed.Settings2;
import unnamed.StopPlaybackTask;
import unnamed.StringBuilderUtils;
import unnamed.StringUtils2;
import unnamed.StudioAction;
import unnamed.SubtitleSource;
import unnamed.SubtitleSelectTask;
import unnamed.TaskAction;
import unnamed.TaskDispatcher4;
import unnamed.TaskInvoker2;
import unnamed.TextHelper;
import unnamed.TimeShiftHelper;
import unnamed.TrackInfoItem;
import unnamed.TrackSelectTask;
import unnamed.TrackUtils;
import unnamed.ArrayUtils;
import unnamed.Pair3;

public final class VodPlayMenu {

    /**
     * The host for every dialog shown here; player supplies the ExoPlayer wrapper, track selector
     * and playData that all the menus read.
     */
    public final VodPlayActivity activity;
    public final VodPlayPresenter player;
    /** The subtitle the user picked in the track menu (null: none picked yet). */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> subtitleState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public VodPlayMenu(VodPlayActivity activity, VodPlayPresenter player) {
        this.activity = activity;
        this.player = player;
    }

    /**
     * Returns the tracks of one type as TrackUtils reports them for the presenter's player and
     * selector; callers pass 1 for audio, 2 for video and 3 for subtitles, matching the header
     * each list goes under.
     */
    public final List<TrackInfoItem> tracksOfType(int type) {
        VodPlayPresenter player = this.player;
        return TrackUtils.getTracks(player.player, player.trackSelector, type);
    }

    /**
     * Label for a source stream: its own label if set, else its height with a "p" suffix, else a
     * numbered video label built from its 1-based position in playData.episodes; a null stream
     * gives an empty string. For example, a stream with no label and height 720 gives "720p".
     */
    public final String trackName(MediaStream episode) {
        if (episode == null)
            return "";
        String label = episode.label;
        if (label != null)
            return label;
        int maxSide = episode.height;
        if (maxSide > 0)
            return TaskAction.concatIntString(maxSide, "p");
        // The position falls back to 0 when the list is null or the stream is not in it (indexOf
        // gives -1), so the number shown is then 1; a stream third in the list gets 3.
        List<MediaStream> streams = player.playData.episodes;
        int index = 0;
        if (streams != null) {
            int foundIndex = streams.indexOf(episode);
            Integer index2 = foundIndex;
            if (foundIndex < 0) {
                index2 = null;
            }
            if (index2 != null) {
                index = index2;
            }
        }
        Context appContext = App.appContext;
        return Joiner.formatIndexed(index + 1, (appContext != null ? appContext : null).getString(R.string.media_tracks_video), " ");
    }

    /**
     * False while playback is stopped. Otherwise it is false only if there is no source list, at
     * most one audio track, no embedded subtitle track, at most one video track, no subtitle
     * source and no subtitles parsed from the current item. Any one of those gives a choice.
     */
    public final boolean hasTrackChoices() {
        VodPlayPresenter player = this.player;
        if (!player.stopped) {
            if (player.playData.episodes == null && tracksOfType(1).size() <= 1 && tracksOfType(3).isEmpty()
                    && tracksOfType(2).size() <= 1 && !hasSubtitleSource()) {
                // The subtitle parse runs last, only after every cheaper check has found nothing
                // to offer.
                if (LanguageUtils2.parseSubtitleTracks(player.playData.currentItem).isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * True only when FeatureFlags.isSupported() holds and a current item is set; showAudioSubsMenu
     * uses it both to open the subtitle section and to add the OpenSubtitles row.
     */
    public final boolean hasSubtitleSource() {
        if (FeatureFlags.isSupported()) {
            if (player.playData.currentItem != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static entry used by TrackMenuTask and by selectTrack's reopen runnable. Bit 1 of flags
     * forces the audio type and other bits leave trackType as given: flags 3 turns type 3 into 1,
     * while flags 2 keeps it. onlyShift is always false on this path.
     */
    public static void showTracks(VodPlayMenu vodPlayMenu, int trackType, int flags) {
        if ((flags & 1) != 0) {
            trackType = 1;
        }
        vodPlayMenu.showAudioSubsMenu(trackType, false);
    }

    /**
     * The panel's premium menu (PanelAction.PREMIUM, reached only by a premium user); what it
     * held is not in this copy.
     */
    public final void showPremiumMenu() {
        throw new IllegalStateException("VodPlayMenu.showPremiumMenu");
    }

    /**
     * Builds the More dialog. Search, sleep timer and brightness rows are always added, while
     * restart, about, stream details and codec switching appear only when their conditions hold.
     */
    public final void showMoreMenu() {
        Context appContext = App.appContext;
        DialogBuilder dialog = new DialogBuilder(14, null, (appContext != null ? appContext : null).getString(R.string.vod_play_more), false);
        VodPlayPresenter player = this.player;
        ChapterNode currentItem = player.playData.currentItem;
        // Restart is offered only while playback is active and its length is known.
        if (player.isPlaybackActive() && player.playData.duration > 0L) {
            Context appContext2 = App.appContext;
            DialogBuilder.addItem(dialog, (appContext2 != null ? appContext2 : null).getString(R.string.vod_play_restart), null, null, false, false, null, 1799, null, null, null, null, false, null, null, false, null, null, null, new StopPlaybackTask(this, 1), 524222);
        }
        if (currentItem != null) {
            Context appContext3 = App.appContext;
            DialogBuilder.addItem(dialog, (appContext3 != null ? appContext3 : null).getString(R.string.vod_play_about), null, null, false, false, null, 764, null, null, null, null, false, null, null, false, null, null, null, new TaskInvoker2(currentItem, this, 18), 524222);
        }
        Context appContext4 = App.appContext;
        DialogBuilder.addItem(dialog, (appContext4 != null ? appContext4 : null).getString(R.string.menu_search), null, null, false, false, null, 840, null, null, null, null, false, null, null, false, null, null, null, new LambdaDispatcher(26, this), 524222);
        // Shows the presenter's sleepTimerMinutes when set, otherwise the stored setting; a value
        // of zero or less shows the "never" string, while 30 shows as 30 joined to the minutes
        // word.
        Integer sleepTimerMinutes = player.sleepTimerMinutes;
        int minutes;
        if (sleepTimerMinutes != null) {
            minutes = sleepTimerMinutes;
        } else {
            minutes = (int) Settings2.sleepTimerSetting.read(true);
        }
        Context appContext5 = App.appContext;
        String string = (appContext5 != null ? appContext5 : null).getString(R.string.sleep_timer);
        Context appContext6 = App.appContext;
        String value;
        if (minutes > 0) {
            value = TextHelper.joinValue(minutes, " ", (appContext6 != null ? appContext6 : null).getString(R.string.minutes));
        } else {
            value = (appContext6 != null ? appContext6 : null).getString(R.string.never);
        }
        DialogBuilder.addItem(dialog, string, value, null, false, true, null, 1201, null, null, null, null, false, null, null, false, null, null, null, new PlayerActionLambda(this, 1), 524204);
        Context appContext7 = App.appContext;
        DialogBuilder.addItem(dialog, (appContext7 != null ? appContext7 : null).getString(R.string.hud_short_bright), null, null, false, true, null, 222, null, null, null, null, false, null, null, false, null, null, null, new ObfuscatedTask(27, this), 524206);
        // Stream details need playback that is not stopped, and the codec switch also needs
        // playData.url to be set.
        if (!player.stopped) {
            Context appContext8 = App.appContext;
            DialogBuilder.addItem(dialog, (appContext8 != null ? appContext8 : null).getString(R.string.vod_play_stream_details), null, null, false, false, null, 1613, null, null, null, null, false, null, null, false, null, null, null, new ModeRunnable(this, 1), 524222);
            if (player.playData.url != null) {
                Context appContext9 = App.appContext;
                DialogBuilder.addItem(dialog, (appContext9 != null ? appContext9 : null).getString(R.string.play_switch_codec_ext), null, null, false, false, null, 971, null, null, null, null, false, null, null, false, null, null, null, new CodecMenuTask(3, this), 524222);
            }
        }
        dialog.show(activity);
    }

    /**
     * Lists the preset speeds in speed order. The row whose index equals currentSpeedIndex gets
     * both the selected and focus flags, and each row's StudioAction carries its own index into
     * the speed tables.
     */
    public final void showSpeedMenu() {
        Context appContext = App.appContext;
        if (appContext == null)
            appContext = null;
        DialogBuilder dialog = new DialogBuilder(14, null, appContext.getString(R.string.player_menu_playback_parameters_speed), false);
        int currentIndex = currentSpeedIndex();
        // Sorting indices rather than speeds keeps each row tied to its label in
        // playbackSpeedLabels and to its StudioAction index, whatever order the playbackSpeeds
        // array is stored in.
        Iterator it = CollectionUtils.sortedWith(new IntRange(0, 9, 1), new SpeedComparator<>()).iterator();
        while (it.hasNext()) {
            int index = ((Number) it.next()).intValue();
            DialogBuilder.addItem(dialog, PlaybackSpeeds.playbackSpeedLabels[index], null, null, false, false, null, null, null, null, null, index == currentIndex, index == currentIndex, null, null, false, null, null, null, new StudioAction(index, 3, this), 521214);
        }
        dialog.show(activity);
    }

    // Index of the preset speed closest to the player's current speed.
    public final int currentSpeedIndex() {
        // With no player or no playback parameters, the current speed counts as normal speed 1.0.
        ExoPlayerWrapper exoPlayer = player.player;
        PlaybackParameters playbackParameters;
        float speed;
        if (exoPlayer != null && (playbackParameters = exoPlayer.getPlaybackParameters()) != null) {
            speed = playbackParameters.speed;
        } else {
            speed = 1.0f;
        }
        double target = speed;
        // Linear scan for the smallest absolute gap between a preset and the current speed. The
        // strict comparison keeps the earlier index on a tie. For example, if index 2 held 1.0 and
        // index 5 held 1.25, a speed of 1.1 gives gaps 0.1 and 0.15, so index 2 wins.
        Iterator iterator = new IntRange(0, 9, 1).iterator();
        IntProgressionIterator progression = (IntProgressionIterator) iterator;
        Object next;
        if (!progression.hasNext) {
            next = null;
        } else {
            IntIteratorNext it = (IntIteratorNext) iterator;
            next = it.next();
            if (progression.hasNext) {
                double[] speeds = PlaybackSpeeds.playbackSpeeds;
                double pivot = Math.abs(speeds[((Number) next).intValue()] - target);
                do {
                    Object obj = it.next();
                    double selectionDiff = Math.abs(speeds[((Number) obj).intValue()] - target);
                    if (Double.compare(pivot, selectionDiff) > 0) {
                        next = obj;
                        pivot = selectionDiff;
                    }
                } while (progression.hasNext);
            }
        }
        // next stays null only when the range yields no elements, and then 0 is returned.
        Integer valueOf2 = (Integer) next;
        if (valueOf2 != null) {
            return valueOf2;
        }
        return 0;
    }

    /**
     * Applies the choice through TrackUtils, then rebuilds the track dialog with the same
     * trackType and flags 2. The section the user acted in keeps focus, and the marks show the new
     * selection.
     */
    public final void selectTrack(Integer index, int trackType) {
        VodPlayPresenter player = this.player;
        TrackUtils.selectTrack(player.player, player.trackSelector, trackType, index);
        long delay = -1L;
        Runnable reopenMenu = new Runnable() {
            @Override
            public final void run() {
                try {
                    VodPlayMenu.showTracks(VodPlayMenu.this, trackType, 2);
                } catch (Exception e) {
                    Clock.logError(e, null);
                }
            }
        };
        // The reopen is posted to the main-thread Handler rather than run inline, so it runs after
        // the current callback returns; any exception it throws is logged, not propagated.
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(reopenMenu);
            return;
        }
        ((Handler) Clock.mainHandler.getValue()).postDelayed(reopenMenu, delay);
    }

    /**
     * Builds one dialog with up to four sections (source streams, audio, subtitles, video), each
     * under its own condition. trackType picks the section whose current row gets focus (-100 for
     * sources), and onlyShift asks for focus on the subtitle shift row.
     */
    public final void showAudioSubsMenu(int trackType, boolean onlyShift) {
        Context appContext = App.appContext;
        DialogBuilder dialog = new DialogBuilder(14, null, (appContext != null ? appContext : null).getString(R.string.vod_play_audio_subs), false);
        VodPlayPresenter player = this.player;
        List<MediaStream> episodes = player.playData.episodes;
        ChapterNode current = player.playData.currentItem;
        // Source rows need both a stream list and a current item, because every SubtitleSelectTask
        // is built with the current item.
        if (episodes != null && current != null) {
            Context appContext2 = App.appContext;
            dialog.addHeader((appContext2 != null ? appContext2 : null).getString(R.string.media_tracks_source));
            MediaStream episode = player.playData.currentEpisode;
            for (MediaStream it : episodes) {
                // The current stream is matched by reference against playData.currentEpisode, not
                // by equals.
                boolean selected = it == episode;
                String name = trackName(it);
                DialogBuilder.addItem(dialog, name, null, null, false, true, null, null, null, null, null, selected, selected && trackType == -100, null, null, false, null, null, null, new SubtitleSelectTask(selected, this, current, it), 521198);
            }
        }
        List<TrackInfoItem> tracks = tracksOfType(1);
        // Without an audio choice the focus goes to the subtitles.
        int preferredType = (trackType != 1 || tracks.size() > 1) ? trackType : 3;
        if (tracks.size() > 1) {
            Context appContext3 = App.appContext;
            dialog.addHeader((appContext3 != null ? appContext3 : null).getString(R.string.media_tracks_audio));
            // A null selected index leaves every audio row unmarked; otherwise the row whose id
            // equals it is marked, and focused only when preferredType is audio.
            Integer selectedTrack = TrackUtils.selectedIndex(player.player, player.trackSelector, 1);
            for (TrackInfoItem track : tracks) {
                DialogBuilder.addItem(dialog, trackLabel(1, tracks, track), trackDescription(track), null, false, false, null, null, null, null, null, selectedTrack != null && track.id == selectedTrack, selectedTrack != null && track.id == selectedTrack && preferredType == 1, null, null, false, null, null, null, new TaskDispatcher4(this, track, 27), 521212);
            }
        }
        List<TrackInfoItem> subTracks = tracksOfType(3);
        // An active external subtitle source overrides the embedded selection below.
        // sourceInPlaylist records whether its URL matches a playlist subtitle, so that the
        // OpenSubtitles row is not marked as well.
        boolean showSubSource = player.playData.subtitleSource != null;
        List<PlaylistSubtitle> playlistSubs = LanguageUtils2.parseSubtitleTracks(player.playData.currentItem);
        SubtitleSource sourceData = player.playData.subtitleSource;
        String sourceUrl = sourceData != null ? sourceData.url : null;
        boolean sourceInPlaylist = false;
        for (PlaylistSubtitle sub : playlistSubs) {
            if (ObjectUtils.equals(sub.url, sourceUrl)) {
                sourceInPlaylist = true;
                break;
            }
        }

        // The subtitle section opens when any one of these holds: embedded tracks exist,
        // hasSubtitleSource() holds, an external source is active, or subtitles were parsed from
        // the current item.
        if (!subTracks.isEmpty() || hasSubtitleSource() || showSubSource || !playlistSubs.isEmpty()) {
            Context appContext4 = App.appContext;
            dialog.addHeader((appContext4 != null ? appContext4 : null).getString(R.string.media_tracks_sub));
            Integer selectedTrack = TrackUtils.selectedIndex(player.player, player.trackSelector, 3);
            if (showSubSource) {
                selectedTrack = null;
            }
            // Off is marked only when no embedded track is selected and no external source is
            // active. With an external source, selectedTrack was cleared above, yet Off still
            // stays unmarked.
            boolean subsOffSelected = selectedTrack == null && !showSubSource;
            Context context = App.appContext;
            if (context == null)
                context = null;
            DialogBuilder.addItem(dialog, context.getString(R.string.vod_play_subs_off), null, null, false, false, null, null, null, null, null, subsOffSelected, subsOffSelected && preferredType == 3, null, null, false, null, null, null, new StopPlaybackTask(this, 0), 521214);
            for (TrackInfoItem track : subTracks) {
                DialogBuilder.addItem(dialog, trackLabel(3, subTracks, track), null, null, false, false, null, null, null, null, null, selectedTrack != null && track.id == selectedTrack, selectedTrack != null && track.id == selectedTrack && preferredType == 3, null, null, false, null, null, null, new TaskInvoker2(this, track, 17), 521214);
            }
            int position = 0;
            for (PlaylistSubtitle sub : playlistSubs) {
                int nextPosition = position + 1;
                // A negative position means the counter wrapped past the int range, which is
                // treated as an error.
                if (position < 0) {
                    Checks.throwOverflow();
                    throw null;
                }
                boolean selected11 = showSubSource && ObjectUtils.equals(sub.url, sourceUrl);
                // Playlist subtitles are numbered after the embedded ones: with 2 embedded tracks,
                // the first playlist entry gets 3 for its fallback label.
                int selectIndex = subTracks.size() + position + 1;
                String langLabel13 = sub.lang;
                // Language comes from the entry's lang field, else it is extracted from its URL. A
                // code becomes its display name in the default locale with the first letter
                // title-cased. The raw code is kept when the display name is empty or just repeats
                // the code ignoring case; an unknown tag such as "xx" comes back unchanged and
                // shows as "xx".
                if (langLabel13 == null) {
                    langLabel13 = LanguageUtils2.extractLanguageCode(sub.url);
                }
                if (langLabel13 != null) {
                    String langLabel = StringUtils2.nullIfEmpty1(Locale.forLanguageTag(langLabel13).getDisplayLanguage());
                    if (langLabel != null) {
                        if (langLabel.equalsIgnoreCase(langLabel13)) {
                            langLabel = null;
                        }
                        if (langLabel != null) {
                            if (langLabel.length() > 0) {
                                StringBuilder sb = new StringBuilder();
                                char first = langLabel.charAt(0);
                                langLabel = StringBuilderUtils.appendRemainder(sb,
                                        Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault())
                                        : String.valueOf(first), langLabel, 1);
                            }
                            langLabel13 = langLabel;
                        }
                    }
                } else {
                    langLabel13 = null;
                }
                String name13 = sub.name;
                // The name is dropped when it repeats the language ignoring case, so a row never
                // reads the same word twice.
                if (name13 == null || name13.equalsIgnoreCase(langLabel13)) {
                    name13 = null;
                }
                String label;
                // With neither part, the row falls back to the numbered subtitle label; otherwise
                // the non-null parts are joined with " · ", such as a language followed by the
                // entry's name.
                if (langLabel13 == null && name13 == null) {
                    Context appContext5 = App.appContext;
                    label = Joiner.formatIndexed(selectIndex, (appContext5 != null ? appContext5 : null).getString(R.string.media_tracks_sub), " ");
                } else {
                    label = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{langLabel13, name13}), " · ", null, null, null, 62);
                }
                // A playlist row is marked only while an external source is active and its URL
                // equals that source's URL.
                DialogBuilder.addItem(dialog, label, null, null, false, false, null, null, null, null, null, selected11, selected11 && preferredType == 3, null, null, false, null, null, null, new MultiActionRunnable(2, this, sub, selected11), 521214);
                position = nextPosition;
            }
            if (hasSubtitleSource()) {
                // Marked when an external source is active whose URL matches no playlist subtitle;
                // this row never takes focus.
                DialogBuilder.addItem(dialog, "OpenSubtitles", null, null, false, true, null, null, null, null, null, showSubSource && !sourceInPlaylist, false, null, null, false, null, null, null, new PlayerActionLambda(this, 0), 523246);
            }
            SubtitleSource currentSubSource = player.playData.subtitleSource;
            // The shift row exists only with an active external source and shows that source's
            // current offset as its value.
            if (currentSubSource != null) {
                Context appContext6 = App.appContext;
                DialogBuilder.addItem(dialog, (appContext6 != null ? appContext6 : null).getString(R.string.subs_shift), TimeShiftHelper.formatOffset(currentSubSource), null, false, false, null, 2286, null, null, null, null, onlyShift, null, null, false, null, null, null, new DispatchTask(this, currentSubSource, 29), 522172);
            }
        }
        List<TrackInfoItem> videoTracks = tracksOfType(2);
        if (videoTracks.size() > 1) {
            Context appContext7 = App.appContext;
            dialog.addHeader((appContext7 != null ? appContext7 : null).getString(R.string.media_tracks_video));
            ExoPlayerWrapper exoPlayer = player.player;
            CustomTrackSelector trackSelector = player.trackSelector;
            // First non-empty video renderer.
            TrackUtils.TrackOverride adaptiveOverride = null;
            if (trackSelector != null) {
                MappingTrackSelector.MappedTrackInfo mappedInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedInfo != null) {
                    int rendererCount = mappedInfo.getRendererCount();
                    for (int index2 = 0; index2 < rendererCount; index2++) {
                        TrackGroupArray trackGroups = mappedInfo.getTrackGroups(index2);
                        // Type 2 is ExoPlayer's video renderer type, checked through the wrapper.
                        // With no player, no override lookup happens and the default row stays
                        // marked.
                        if (trackGroups.length != 0 && exoPlayer != null && exoPlayer.getRendererType(index2) == 2) {
                            adaptiveOverride = new TrackUtils.TrackOverride(index2, trackGroups, mappedInfo);
                            break;
                        }
                    }
                }
            }
            DefaultTrackSelector.Parameters parameters;
            // True only when the selector's parameters hold a manual selection override for that
            // renderer's track groups. Without one, selection is left to the player, so the
            // default row is marked and no specific video row is.
            boolean hasOverride = adaptiveOverride != null && trackSelector != null
                    && (parameters = trackSelector.getParameters()) != null
                    && parameters.hasSelectionOverride(adaptiveOverride.rendererIndex, adaptiveOverride.groups);
            Integer currentVideoIndex = TrackUtils.selectedIndex(player.player, player.trackSelector, 2);
            if (!hasOverride) {
                currentVideoIndex = null;
            }
            Context appContext9 = App.appContext;
            String defaultLabel = (appContext9 != null ? appContext9 : null).getString(R.string.by_default);
            // Title-cases the first character of the "by default" string when it is lowercase; an
            // empty string is left as is.
            if (defaultLabel.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char first = defaultLabel.charAt(0);
                defaultLabel = StringBuilderUtils.appendRemainder(sb,
                        Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault())
                        : String.valueOf(first), defaultLabel, 1);
            }

            DialogBuilder.addItem(dialog, defaultLabel, null, null, false, false, null, null, null, null, null, !hasOverride, !hasOverride && preferredType == 2, null, null, false, null, null, null, new ModeRunnable(this, 0), 521214);
            for (TrackInfoItem track : videoTracks) {
                // Video rows are marked only under a manual override, matched on track id against
                // the selected index.
                DialogBuilder.addItem(dialog, trackLabel(2, videoTracks, track), trackDescription(track), null, false, false, null, null, null, null, null, currentVideoIndex != null && track.id == currentVideoIndex, currentVideoIndex != null && track.id == currentVideoIndex && preferredType == 2, null, null, false, null, null, null, new TrackSelectTask(this, track, 0), 521212);
            }
        }
        // The dialog opens only if sheetItems is non-empty, so a stream with nothing to pick shows
        // no empty sheet.
        if (dialog.sheetItems.size() > 0) {
            dialog.show(activity);
        }
    }

    /**
     * Builds a track label from the language's display name and the track's own label, joined with
     * " · ". Empty parts, the undefined code "und", and a label that repeats the language are
     * dropped. With neither part left, it uses a numbered type word: preferredType 1 is audio, 3
     * is subtitles, and anything else is video.
     */
    public static String trackLabel(int preferredType, List<TrackInfoItem> tracks, TrackInfoItem trackInfo) {
        String langLabel = StringUtils2.nullIfEmpty1(trackInfo.language);
        if (langLabel != null) {
            if (langLabel.equals("und")) {
                langLabel = null;
            }
            if (langLabel != null) {
                // An unnamed or self-repeating display name leaves langLabel as the raw code, the
                // same rule the playlist subtitle rows use.
                String displayLanguage = StringUtils2.nullIfEmpty1(Locale.forLanguageTag(langLabel).getDisplayLanguage());
                if (displayLanguage != null) {
                    if (displayLanguage.equalsIgnoreCase(langLabel)) {
                        displayLanguage = null;
                    }
                    if (displayLanguage != null) {
                        if (displayLanguage.length() > 0) {
                            StringBuilder sb = new StringBuilder();
                            char first = displayLanguage.charAt(0);
                            langLabel = StringBuilderUtils.appendRemainder(sb,
                                    Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault())
                                    : String.valueOf(first), displayLanguage, 1);
                        } else {
                            langLabel = displayLanguage;
                        }
                    }
                }
            }
        }
        String trackLabel = StringUtils2.nullIfEmpty1(trackInfo.label);
        if (trackLabel == null || trackLabel.equalsIgnoreCase(langLabel)) {
            trackLabel = null;
        }
        if (langLabel == null && trackLabel == null) {
            String string;
            if (preferredType != 1) {
                if (preferredType != 3) {
                    Context appContext2 = App.appContext;
                    string = (appContext2 != null ? appContext2 : null).getString(R.string.media_tracks_video);
                } else {
                    Context appContext3 = App.appContext;
                    string = (appContext3 != null ? appContext3 : null).getString(R.string.media_tracks_sub);
                }
            } else {
                Context appContext4 = App.appContext;
                string = (appContext4 != null ? appContext4 : null).getString(R.string.media_tracks_audio);
            }
            // The number is the 1-based position in tracks: the second audio track with no
            // language or label gets 2. A track not in the list gets indexOf -1, so it shows 0.
            int trackIndex = tracks.indexOf(trackInfo);
            return Joiner.formatIndexed(trackIndex + 1, string, " ");
        }
        String[] displayName = new String[2];
        displayName[0] = langLabel;
        displayName[1] = trackLabel;

        return CollectionUtils.joinToString(ArrayUtils.nonNullList(displayName), " · ", null, null, null, 62);
    }

    // Channel layout of an audio track, else the resolution of a video track.
    public static String trackDescription(TrackInfoItem t) {
        String resolveText;
        Pair3 channels = t.audioParams;
        if (channels != null) {
            Number channelCount = (Number) channels.first;
            String str = null;
            // Only 1, 2, 6 and 8 channels have names here (1.0, 2.0, 5.1, 7.1); any other count
            // leaves str null and falls through to the video size.
            switch (channelCount.intValue()) {
                case 1: {
                    str = "1.0";
                    break;
                }
                case 2: {
                    str = "2.0";
                    break;
                }
                case 6: {
                    str = "5.1";
                    break;
                }
                case 8: {
                    str = "7.1";
                    break;
                }
            }
            String channels1 = str;
            resolveText = channels1;
            if (channels1 != null) {
                return resolveText;
            }
        }
        MenuEntry resolution = t.videoSize;
        if (resolution != null) {
            // A size with a zero or negative side is ignored; 1920 by 1080 gives "1920×1080".
            if (((Number) resolution.first).intValue() <= 0 || ((Number) resolution.second).intValue() <= 0)
                resolution = null;
            MenuEntry r1 = resolution;
            if (r1 != null)
                return r1.first + "×" + r1.second;
        }
        // Null when neither applies, such as an audio track with 3 channels and no video size; the
        // caller then shows no value.
        return null;
    }
}
