package unnamed;

import android.content.SharedPreferences;

/**
 * Where a timed prompt keeps its answers: the preferences and the keys under which the time (in
 * minutes since the epoch) of the first or second answer, and of the last answer of either, is
 * stored.
 */
public final class PromptState {
    public final Logger5<SharedPreferences> prefs;
    public final String firstKey;
    public final String secondKey;
    public final String lastKey;

    public PromptState(Logger5<SharedPreferences> prefs, String firstKey, String secondKey, String lastKey) {
        this.prefs = prefs;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.lastKey = lastKey;
    }
}
