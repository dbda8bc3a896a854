/*
 * BaseFrame variant that forwards every constructor argument unchanged and always reports type
 * code 7.
 */
package unnamed;

public final class FixedTypeFrame extends BaseFrame {
    public FixedTypeFrame(int x, int y, Object z, int flags, boolean value) {
        super(x, y, z, flags, value);
    }

    @Override
    public final byte typeCode() {
        return (byte) 7;
    }
}
