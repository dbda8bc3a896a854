package studio.daldefen.ottnavigator.recording;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import unnamed.ActivityHost;
import unnamed.Channel2;
import unnamed.ConfigOptions;
import unnamed.IconCache;
import unnamed.LoadCallback;
import unnamed.RawRow;
import unnamed.RequestOptions;
import unnamed.ItemState;
import unnamed.ProgramQuery;
import unnamed.ResultListProvider;
import unnamed.SectionKind;
import unnamed.TileDetails;
import unnamed.TileRenderer;
import unnamed.TimeFormatUtils;

/**
 * The recordings as the VOD library sees them: the Recordings row of the home screen, one tile per
 * recording, and a hash of their state that is part of the home screen's cache key. It also draws
 * and opens those tiles (tile source 1 of the home rows): a click does what a click in the
 * recordings list does, a long click opens the recording's menu.
 */
public final class RecordingProvider implements ResultListProvider, TileRenderer {
    public static final RecordingProvider INSTANCE = new RecordingProvider();

    /** Hash of the stored recordings, recomputed when they are reloaded; 0 before the first time. */
    private volatile int stateHash;

    /** The recordings the library shows, in stored order. */
    public final ArrayList<Recording> getActiveRecordings() {
        ArrayList<Recording> result = new ArrayList<>();
        for (Recording recording : RecordingStore.getRecordings()) {
            if (recording.state.visible) {
                result.add(recording);
            }
        }
        return result;
    }

    public final boolean hasActiveRecording() {
        return !getActiveRecordings().isEmpty();
    }

    public final int computeStateHash() {
        int hash = stateHash;
        if (hash == 0) {
            refreshStateHash();
            hash = stateHash;
        }
        return hash;
    }

    public final void refreshStateHash() {
        stateHash = RecordingStore.computeSignature(RecordingStore.getRecordingsByChannel()).hashCode();
    }

    @Override
    public final List<RequestOptions> listFor(ProgramQuery query) {
        ArrayList<Recording> recordings = getActiveRecordings();
        if (recordings.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList<ItemState> items = new ArrayList<>(recordings.size());
        for (Recording recording : recordings) {
            items.add(toContentItem(recording));
        }
        String title = App.appContext.getString(R.string.recordings);
        return Collections.singletonList(new RequestOptions("recordings", SectionKind.Collection, title, items, null, 400, false, 0, 0));
    }

    /**
     * The tile of a recording: its title, watched seconds, length and subtitle line; source type 1,
     * so the home rows draw it through this provider.
     */
    public static ItemState toContentItem(Recording recording) {
        return new ItemState(null, recording.id, true, recording.title, recording.watchedSeconds,
                (int) (recording.durationMs / 1000), buildSubtitle(recording), 0L, 1, null, recording.channelId, 0,
                recording.startMs, 0);
    }

    /** The subtitle line and the seconds left to watch, as other tiles without an archive show them. */
    @Override
    public final ConfigOptions createTileState(ItemState tile) {
        int left = tile.progress > 0 && tile.duration > tile.progress ? tile.duration - tile.progress : 0;
        return new ConfigOptions(tile.subtitle, left, tile.progressRatio(), false, false, null, 248);
    }

    /** Title, length and the recording's description; no picture. */
    @Override
    public final TileDetails createTileDetails(RawRow row, ItemState tile, Object program, Resources res) {
        Recording recording = RecordingStore.findById(tile.id);
        String info = tile.duration >= 60 ? TimeFormatUtils.formatDuration(res, tile.duration) : "";
        String description = recording != null && recording.description != null ? recording.description : "";
        return new TileDetails(tile.title, info, description, null);
    }

    /** The logo of the recording's channel (iconName holds its id), or null. */
    @Override
    public final String getTileLogo(ItemState tile) {
        Channel2 channel = tile.iconName != null ? IconCache.findChannelById(tile.iconName) : null;
        return channel != null && channel.logo != null && channel.logo.length() > 0 ? channel.logo : null;
    }

    /** Recording tiles load no picture of their own. */
    @Override
    public final void requestTileImage(ItemState tile, Object program, LoadCallback callback) {
    }

    /**
     * As a click in the recordings list: a recording in progress, or one with nothing recorded,
     * opens its menu; any other plays behind the premium check.
     */
    @Override
    public final void onTileClick(ActivityHost host, RawRow row, ItemState tile) {
        FragmentActivity activity = host.getActivity();
        Recording recording = RecordingStore.findById(tile.id);
        if (activity == null || recording == null) {
            return;
        }
        if (recording.state != Recording.State.RECORDING && recording.durationMs > 0L) {
            RecordingMenus.showRecordingPremium(activity, recording);
        } else {
            RecordingMenus.showRecordingMenu(activity, recording, null);
        }
    }

    @Override
    public final void onTileLongClick(ActivityHost host, RawRow row, ItemState tile) {
        FragmentActivity activity = host.getActivity();
        Recording recording = RecordingStore.findById(tile.id);
        if (activity != null && recording != null) {
            RecordingMenus.showRecordingMenu(activity, recording, null);
        }
    }

    /** Channel name and the day of the recording, e.g. "News 1 · Today". */
    public static String buildSubtitle(Recording recording) {
        String day = TimeFormatUtils.formatRelativeDay(recording.startMs);
        return recording.channelName != null ? recording.channelName + " · " + day : day;
    }
}
