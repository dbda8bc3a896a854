package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.recording.Recording;

/**
 * Writes one category of the recordings snapshot as text (category, then the id and state of each
 * recording of its groups), so two snapshots with the same text show the same lists.
 */
public final class EntryFormatter implements Function1<Map.Entry, String> {
    public final int kind;

    public EntryFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String invoke(Map.Entry entry) {
        StringBuilder sb = new StringBuilder().append(entry.getKey()).append(':');
        for (RecordingGroup group : (List<RecordingGroup>) entry.getValue()) {
            for (Recording recording : group.recordings) {
                sb.append(recording.id).append('/').append(recording.state).append(',');
            }
        }
        return sb.toString();
    }
}
