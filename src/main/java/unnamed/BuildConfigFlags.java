package unnamed;

/** Restriction state of this build: restricted and limited modes. */
public final class BuildConfigFlags {
    public static volatile boolean restricted;
    public static volatile boolean limited;

    private BuildConfigFlags() {
    }
}
