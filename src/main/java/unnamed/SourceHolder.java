/*
 * Wraps a ByteStream as a ByteSource3; this constructor always leaves payload null.
 */
package unnamed;

public final class SourceHolder implements ByteSource3 {
    public final ByteStream source;
    public final byte[] payload;

    public SourceHolder(ByteStream source) {
        this.source = source;
        this.payload = null;
    }
}
