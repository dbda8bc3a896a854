package unnamed;

/**
 * Stores a short array as its data, on a BaseOptions base built with the flag true.
 */
public final class ShortArrayHolder extends BaseOptions {
    public final short[] data;

    public ShortArrayHolder(short[] values) {
        super(true);
        this.data = ByteUtils.copy(values);
    }
}
