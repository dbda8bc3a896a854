package unnamed;

/**
 * The kind a RawElement reports (TextCue reports UNKNOWN). The other kinds are lost in this copy.
 */
public enum ElementKind {
    UNKNOWN
}
