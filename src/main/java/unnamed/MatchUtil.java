package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Matches a programme against its channel for the catch-up URL templates (PlaylistSource2.formatTitle): the
 * named values a template may use. "catchup-id" is the programme's own catch-up id (from the guide's
 * catchup-id attribute, EpgProgram.catchupId); with none, there are no values.
 */
public final class MatchUtil {
    private MatchUtil() {
    }

    public static Match match(Channel2 channel, MediaTrack2 track) {
        EpgProgram program = track != null ? track.info : null;
        String catchupId = program != null ? program.catchupId : null;
        return new Match(catchupId != null ? Collections.singletonMap("catchup-id", catchupId) : null);
    }

    /** The values of one match; groups is null when nothing matched. */
    public static final class Match {
        public final Map<String, String> groups;

        public Match(Map<String, String> groups) {
            this.groups = groups;
        }
    }
}
