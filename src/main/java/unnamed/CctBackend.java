package unnamed;

/** What CastPlaybackTimeline's upload of a log batch reads: the read timeout and the encoder to write the batch with. */
public final class CctBackend {
    public int readTimeout;
    public EncoderHolder encoderHolder;
}
