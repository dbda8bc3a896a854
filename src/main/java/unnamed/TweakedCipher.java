/*
 * Block cipher wrapper whose init requires a SourceHolder. It stores the direction flag and the
 * holder, reverses the holder's key bytes into a new ByteStream, and initialises the inner cipher
 * with them. It then requires the holder's payload to convert to exactly 7 bytes.
 */
package unnamed;

public final class TweakedCipher extends BaseTweakCipher {

    public TweakedCipher(final BlockTransform2 blockTransform2) {
        super(blockTransform2);
    }

    @Override
    public final int getInputBlockSize() {
        this.holder.getClass();
        throw null;
    }

    @Override
    public final int getOutputBlockSize() {
        this.holder.getClass();
        throw null;
    }

    @Override
    public final String getAlgorithmName() {
        return "";
    }

    @Override
    public final void init(boolean z, ByteSource3 byteSource3) {
        this.forEncryption = z;
        // A parameter that is not a SourceHolder throws ClassCastException; a null one throws
        // NullPointerException at getClass().
        SourceHolder sourceHolder = (SourceHolder) byteSource3;
        this.holder = sourceHolder;
        sourceHolder.getClass();
        byte[] bArr = sourceHolder.source.data;
        ByteStream byteStream = new ByteStream(bArr.length);
        // The key bytes are passed to the underlying cipher in reverse order.
        for (int i = 0; i <= bArr.length - 1; i++) {
            // For example, key bytes {1, 2, 3} reach the inner cipher as {3, 2, 1}.
            byteStream.data[i] = bArr[(bArr.length - 1) - i];
        }
        // The inner cipher is always given true; z is only kept in forEncryption.
        this.cipher.init(true, byteStream);
        // 7 bytes is the 56 bits named in the message. Any other length goes to
        // Errors.illegalArgument, after the inner cipher is already initialised.
        if (ByteUtils.toBytes(this.holder.payload).length == 7) {
            return;
        }
        Errors.illegalArgument("tweak should be 56 bits");
    }
}
