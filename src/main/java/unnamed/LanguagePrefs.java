package unnamed;

import java.util.List;

/** The user's preferred subtitle languages (setting subtitle_languages, comma separated), in their order. */
public final class LanguagePrefs {
    private LanguagePrefs() {
    }

    /** defaultsMask is the Kotlin default-argument mask of the call; the list has no other argument. */
    public static String[] getLanguages(int defaultsMask) {
        List<String> languages = Settings2.subtitleLanguages.getList(',', true);
        return languages.toArray(new String[0]);
    }
}
