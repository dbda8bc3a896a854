/*
 * Holds two immutable bytes, on top of a BitFlags base that is built with 0.
 */
package unnamed;

public final class BytePair
extends BitFlags {
    public final byte first;
    public final byte second;

    public BytePair(byte first, byte second) {
        super(0);
        this.first = first;
        this.second = second;
    }
}
