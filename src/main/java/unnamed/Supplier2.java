package unnamed;

/** Supplies a value on demand (CastPlaybackTimeline's factory meaning: the converter factory). */
public interface Supplier2 {
    Object get();
}
