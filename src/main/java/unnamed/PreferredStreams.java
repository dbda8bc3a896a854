package unnamed;

import java.util.LinkedHashMap;

/**
 * The stream a user last chose for a VOD item, kept as JSON in SettingsDefaults2.bestStreams
 * (ChannelLoadTask writes it, under INSTANCE's lock). Which keys an item is kept under and how the
 * stored text is read are lost in this copy: both refuse.
 */
public final class PreferredStreams {
    public static final PreferredStreams INSTANCE = new PreferredStreams();

    private PreferredStreams() {
    }

    public static Iterable<String> keysFor(ChapterNode item) {
        throw new IllegalStateException("PreferredStreams.keysFor is lost in this copy");
    }

    public static LinkedHashMap<String, String> load() {
        throw new IllegalStateException("PreferredStreams.load is lost in this copy");
    }
}
