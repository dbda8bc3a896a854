package unnamed;

/** Which of a channel's two source options a load picks: the primary one or the secondary one. */
public enum SourceOptionKind {
    PRIMARY,
    SECONDARY
}
