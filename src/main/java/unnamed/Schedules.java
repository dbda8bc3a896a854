/*
 * Builds a new list on each call from RecordingStore's recordings, keeping only those in state
 * SCHEDULED, in the store's order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingStore;

/** The programmes with a recording scheduled (not yet started), as programmes of their channel. */
public final class Schedules {
    private Schedules() {
    }

    public static List<EpgProgram> list() {
        ArrayList<EpgProgram> programs = new ArrayList<>();
        for (Recording recording : RecordingStore.getRecordings()) {
            if (recording.state == Recording.State.SCHEDULED) {
                // Each programme gets only start, end and channel id; the recording's title and
                // description are not passed on.
                EpgProgram program = new EpgProgram(recording.startMs, recording.endMs, recording.channelId);
                programs.add(program);
            }
        }
        return programs;
    }
}
