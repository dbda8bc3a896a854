package unnamed;

public final class ByteMessage extends BaseFrame {
    public MessageExtra extra;

    @Override
    public final byte typeCode() {
        // Always 8, whatever the constructor arguments are.
        return (byte) 8;
    }

    /**
     * All arguments go to BaseFrame; extra starts as null.
     */
    public ByteMessage(int i, int i2, Object originalObject, int i3, boolean isPlayed) {
        super(i, i2, originalObject, i3, isPlayed);
    }
}
