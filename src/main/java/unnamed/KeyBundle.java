/*
 * Content whose payload joins the five byte arrays in argument order; it passes true and the given
 * content type to ByteContent.
 */
package unnamed;

public final class KeyBundle extends ByteContent {
    public final byte[] payload;

    public KeyBundle(ContentType contentType, byte[] byArray, byte[] byArray2, byte[] byArray3, byte[] byArray4, byte[] byArray5) {
        super(true, contentType);
        this.payload = new byte[byArray.length + byArray2.length + byArray3.length + byArray4.length + byArray5.length];
        System.arraycopy(byArray, 0, this.payload, 0, byArray.length);
        int n = byArray.length;
        System.arraycopy(byArray2, 0, this.payload, n, byArray2.length);
        n += byArray2.length;
        System.arraycopy(byArray3, 0, this.payload, n, byArray3.length);
        n += byArray3.length;
        System.arraycopy(byArray4, 0, this.payload, n, byArray4.length);
        // The last array starts at n plus the fourth length; lengths 2, 3, 4, 5 and 6 place it at
        // 14.
        System.arraycopy(byArray5, 0, this.payload, n + byArray4.length, byArray5.length);
    }
}
