package unnamed;

/** A stored preference value that a PreferenceCleaner moves elsewhere: its default, and where the kept value goes. */
public interface PendingPrefValue {
    String defaultValue();

    void apply(String value);
}
