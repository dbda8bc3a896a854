package unnamed;

/**
 * A text value of the preference store (type code 6).
 */
public final class TextFrame extends BaseFrame {
    public TextFrame(int start, int key, String value, int size, boolean encoded) {
        super(start, key, value, size, encoded);
    }

    @Override
    public final byte typeCode() {
        return (byte) 6;
    }
}
