package unnamed;

import java.util.List;

/**
 * Receives the cues a subtitle parser finds, one timed group at a time (times in milliseconds).
 */
public interface CueSink {
    void onCues(long startMs, long endMs, List cues);
}
