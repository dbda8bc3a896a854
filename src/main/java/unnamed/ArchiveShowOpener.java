/*
 * Starts playback of an archived show when a channel and one of its programs are chosen. invoke
 * takes the channel and the program and stores a playback cache entry: the channel id, the archive
 * start in milliseconds and the duration, both read from the filtered playlist at the stored
 * index. It then dispatches the program to the app state and reports the channel name and the show
 * prefix. Next it starts playback through the current PlayerActivity or through PlayerStarter, and
 * finally runs the optional callback.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

/**
 * Two-argument function: the first argument must be a Channel2 and the second an EpgProgram, or
 * the casts in invoke throw ClassCastException.
 */
public final class ArchiveShowOpener implements Function22 {

    public final FilteredIndex source;
    /**
     * Passed as is to getStartSeconds, but mapped through getIndexOf before getDuration.
     */
    public final int index;

    public final Activity activity;
    /**
     * May be null; it runs only after playback has been started.
     */
    public final Function0 onDone;


    public ArchiveShowOpener(FilteredIndex filteredValue,
                      int navIdx,
                      Activity currentActivity,
                      Function0 callback) {
        this.source = filteredValue;
        this.index = navIdx;
        this.activity = currentActivity;
        this.onDone = callback;
    }

    @Override
    public final Object invoke(Object x, Object y) {
        FilteredIndex filteredValue = this.source;
        int navIdx = this.index;
        Activity currentActivity = this.activity;
        Function0 callback = this.onDone;
        Channel2 selectedChannel = (Channel2) x;
        EpgProgram channelPayload = (EpgProgram) y;
        MediaTrack2 mediaTrack = new MediaTrack2(channelPayload, false);
        Playlist playlist = filteredValue.index;
        // The `* 1000L` makes the product a long, so a start of 1,700,000,000 s becomes
        // 1,700,000,000,000 ms without int overflow.
        long startMillis = playlist.getStartSeconds(navIdx) * 1000L;
        long durationSeconds = playlist.getDuration(playlist.getIndexOf(navIdx));

        PlaybackCacheEntry entry = new PlaybackCacheEntry(selectedChannel.id, startMillis, durationSeconds);
        // A single static slot, replaced on every call.
        PlaybackCache.cached = entry;

        AppState2 appState = AppState2.INSTANCE;
        appState.getClass();
        AppState2.companion.getClass();
        AppState2.dispatch(appState, new LambdaDispatcher(28, channelPayload));

        ErrorReporter.sendSingle("archive_channel", selectedChannel.name);
        ErrorReporter.sendSingle("archive_show", mediaTrack.info.prefix);
        ChannelGroup group = selectedChannel.group;
        // A channel without a group gives a breadcrumb with a null group name.
        Bread breadcrumb = new Bread(group != null ? group.name : null, selectedChannel.id);
        // Inside PlayerActivity the current screen is reused. Anywhere else
        // PlayerStarter.open opens playback.
        if (currentActivity instanceof PlayerActivity) {
            PlayerActivity playerActivity = (PlayerActivity) currentActivity;
            PlayerActivity.resetOverlayState(playerActivity, true);
            PlayerActivity.startStreamWithDefaults(playerActivity, 1, mediaTrack, selectedChannel, breadcrumb, 0, 0L, false, 112);
        } else {
            PlayerStarter.open(currentActivity, 1, selectedChannel, mediaTrack, breadcrumb, 0L, null, false, false, 992);
        }
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

}
