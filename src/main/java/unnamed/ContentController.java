package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The content the remote's seek keys move in: its position (ms) and the player's seek. Settings
 * holds the step one key press moves; Ranked is a candidate with its score. The recent values
 * (SettingsDefaults2.values, one a line, the latest last) are its saved entries.
 */
public final class ContentController {
    public long position;
    public final kotlin.jvm.functions.Function1<Long, ?> seeker;

    public ContentController(long position, kotlin.jvm.functions.Function1<Long, ?> seeker) {
        this.position = position;
        this.seeker = seeker;
    }

    public final void seekTo(long positionMs) {
        this.position = positionMs;
        this.seeker.invoke(positionMs);
    }

    /** The saved recent values, in their order. */
    public static List<String> allEntries() {
        ArrayList<String> entries = new ArrayList<>();
        String saved = SettingsDefaults2.values.get();
        if (saved == null) {
            return entries;
        }
        for (String line : saved.split("\n")) {
            if (!line.isEmpty()) {
                entries.add(line);
            }
        }
        return entries;
    }

    /** How far one seek key press moves (ms). */
    public static final class Settings {
        public final long step;

        public Settings(long step) {
            this.step = step;
        }
    }

    /** A candidate and its score. */
    public static final class Ranked {
        public final Object item;
        public final double score;

        public Ranked(Object item, double score) {
            this.item = item;
            this.score = score;
        }
    }
}
