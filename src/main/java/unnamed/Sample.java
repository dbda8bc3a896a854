/*
 * Holds a double value alongside a byte array, both assigned once at construction.
 */
package unnamed;

public final class Sample {
    public final double value;
    public final byte[] data;

    public Sample(double value, byte[] data) {
        this.value = value;
        this.data = data;
    }
}
