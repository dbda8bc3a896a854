package unnamed;

/** Holds the encoder settings (an EncoderConfig) CastPlaybackTimeline's upload writes with. */
public final class EncoderHolder {
    public Object value;
}
