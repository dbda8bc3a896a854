package unnamed;

/** A key: the bytes a cipher or MAC is initialised with. */
public class ByteStream implements ByteSource3 {
    public final byte[] data;

    public ByteStream(byte[] key) {
        this(key, 0, key.length);
    }

    public ByteStream(byte[] key, int keyOff, int keyLen) {
        this(keyLen);
        System.arraycopy(key, keyOff, data, 0, keyLen);
    }

    public ByteStream(int length) {
        this.data = new byte[length];
    }
}
