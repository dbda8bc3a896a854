package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows (by key) of the VOD home screen that items were opened from, newest last, at most
 * MAX_TAGS of them: a row opened from again moves to the end.
 */
public final class TagTracker {
    public static final int MAX_TAGS = 50;
    public static final List<String> recent = new ArrayList<>();

    private TagTracker() {
    }

    public static void track(String tag) {
        if (tag == null) {
            return;
        }
        synchronized (recent) {
            recent.remove(tag);
            recent.add(tag);
            if (recent.size() > MAX_TAGS) {
                recent.remove(0);
            }
        }
    }
}
