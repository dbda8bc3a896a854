package unnamed;

/** Marks a catalogue item carries (a show, its season or an episode). */
public final class ItemFlags {
    public Boolean topFlag;
    /** Adult content; null when the level does not say. */
    public Boolean adult;
}
