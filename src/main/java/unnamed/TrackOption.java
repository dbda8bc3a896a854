package unnamed;

/** A player track option parsed from its text (TrackOptions.parse); its fields are lost in this copy. */
public final class TrackOption {
}
