package unnamed;

import java.io.IOException;

/**
 * The constructed ASN.1 value that DerObjectProvider builds from its parser's elements. Its type
 * and encoding are lost in this copy with the stream parser (DerSource), which throws before one
 * can be built; so do its methods.
 */
public final class DerSequenceValue extends MsgValue {
    public final DerInputStreamReader elements;

    public DerSequenceValue(DerInputStreamReader elements) {
        this.elements = elements;
    }

    private static IllegalStateException lost() {
        return new IllegalStateException("the value DerObjectProvider builds is lost in this copy");
    }

    @Override
    public void writeTo(DerWriter writer, boolean explicitTag) throws IOException {
        throw lost();
    }

    @Override
    public int encodedSize(boolean explicitTag) throws IOException {
        throw lost();
    }

    @Override
    public boolean isEmpty() {
        throw lost();
    }

    @Override
    public boolean equalsValue(MsgValue other) {
        throw lost();
    }

    @Override
    public int hashCode() {
        throw lost();
    }
}
