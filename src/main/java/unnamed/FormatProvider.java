/*
 * Anything that can supply a ChunkFormat.
 */
package unnamed;

public interface FormatProvider {
	ChunkFormat getFormat();
}
