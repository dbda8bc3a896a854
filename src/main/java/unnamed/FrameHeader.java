package unnamed;

/**
 * The scheme parameters a post-quantum private key (EncodedData) belongs to. Which scheme and
 * which of its sets are lost in this copy; EncodedData only passes it on.
 */
public final class FrameHeader {
}
