/*
 * Holds a byte payload produced by ByteUtils.copy together with its content type.
 */
package unnamed;

public final class CachedBytes extends ByteContent {
    public final byte[] data;

    public CachedBytes(ContentType contentType, byte[] bArr) {
        super(false, contentType);
        this.data = ByteUtils.copy(bArr);
    }
}
