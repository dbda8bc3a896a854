/*
 * Holds an id and the bytes that ByteUtils.copyOf returns for the given array.
 */
package unnamed;

public final class BinaryPayload extends TypedValue2 {
	public BinaryPayload(String id, byte[] bytes) {
		super(id, true);
		data = ByteUtils.copyOf(bytes);
	}
	
	public final byte[] data;
}
