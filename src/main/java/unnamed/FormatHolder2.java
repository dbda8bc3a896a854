/*
 * Pairs an id string with a ChunkFormat and returns that format as a FormatProvider.
 */
package unnamed;

public final class FormatHolder2 implements FormatProvider {
    public final String id;
    public final ChunkFormat format;

    public FormatHolder2(String id, ChunkFormat format) {
        this.id = id;
        this.format = format;
    }

    @Override
    public final ChunkFormat getFormat() {
        return format;
    }
}
