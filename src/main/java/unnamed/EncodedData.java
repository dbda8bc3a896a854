/*
 * Frame carrying a header and a byte payload taken through ByteUtils.copy; it passes true to
 * FrameBase.
 */
package unnamed;

public final class EncodedData extends FrameBase {
    public final byte[] data;

    public EncodedData(FrameHeader frameHeader, byte[] src) {
        super(frameHeader, true);
        this.data = ByteUtils.copy(src);
    }
}
