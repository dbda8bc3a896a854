package studio.daldefen.ottnavigator.recording;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import unnamed.RequestOptions;
import unnamed.ItemState;
import unnamed.ProgramQuery;
import unnamed.ResultListProvider;
import unnamed.SectionKind;
import unnamed.TimeFormatUtils;

/**
 * The recordings as the VOD library sees them: the Recordings row of the home screen, one tile per
 * recording, and a hash of their state that is part of the home screen's cache key.
 */
public final class RecordingProvider implements ResultListProvider {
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

    /** The tile of a recording: its title, watched seconds, length and subtitle line. */
    public static ItemState toContentItem(Recording recording) {
        return new ItemState(null, recording.id, true, recording.title, recording.watchedSeconds,
                (int) (recording.durationMs / 1000), buildSubtitle(recording), 0L, 0, null, recording.channelId, 0,
                recording.startMs, 0);
    }

    /** Channel name and the day of the recording, e.g. "News 1 · Today". */
    public static String buildSubtitle(Recording recording) {
        String day = TimeFormatUtils.formatRelativeDay(recording.startMs);
        return recording.channelName != null ? recording.channelName + " · " + day : day;
    }
}
