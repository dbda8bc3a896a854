/*
 * Holds an int bit set that subclasses can OR bits into, reset to 0, or test.
 */
package unnamed;

public abstract class BitFlags {
    public int flags;

    public BitFlags(int flags) {
        this.flags = flags;
    }

    public void addFlags(int flag) {
        this.flags = flag | this.flags;
    }

    public void clear() {
        this.flags = 0;
    }

    /**
     * True only when every bit of flag is set: with flags 0b0101, 0b0100 passes and 0b0110 fails,
     * while 0 always passes.
     */
    public boolean hasFlags(int flag) {
        return (this.flags & flag) == flag;
    }

    public BitFlags() {
    }
}
