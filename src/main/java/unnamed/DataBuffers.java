package unnamed;

/**
 * Hands out the work arrays of the LZMA match finders and takes them back when a coder is done.
 * The default keeps nothing: every array is new (and so already zeroed), and a returned array is
 * left to the garbage collector.
 */
public class DataBuffers {
    public static final DataBuffers DEFAULT = new DataBuffers();

    public int[] getIntArray(int size, boolean fillWithZeros) {
        return new int[size];
    }

    public void putInts(int[] array) {
    }

    public void putBytes(byte[] array) {
    }
}
