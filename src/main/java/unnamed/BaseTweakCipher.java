package unnamed;

/**
 * A cipher that wraps a block cipher and takes a tweak beside the key: subclasses set the key
 * on the wrapped cipher in init and keep the key/tweak holder for the block sizes.
 */
public abstract class BaseTweakCipher {
    public final BlockTransform2 cipher;
    public boolean forEncryption;
    public SourceHolder holder;

    public BaseTweakCipher(BlockTransform2 cipher) {
        this.cipher = cipher;
    }

    public abstract int getInputBlockSize();

    public abstract int getOutputBlockSize();

    public abstract String getAlgorithmName();

    public abstract void init(boolean forEncryption, ByteSource3 params);
}
