package unnamed;

import java.io.IOException;

/** An ASN.1 SEQUENCE in definite-length form: its elements in order. */
public final class MessageArray extends MsgValue {
    public final ViewFactory[] elements;

    public MessageArray(ElementList list) {
        this.elements = list.toElementArray();
    }

    public MessageArray(ViewFactory[] elements) {
        this.elements = elements.clone();
    }

    public int size() {
        return elements.length;
    }

    public ViewFactory elementAt(int index) {
        return elements[index];
    }

    private int contentLength() throws IOException {
        int length = 0;
        for (ViewFactory element : elements) {
            length += element.create().encodedSize(true);
        }
        return length;
    }

    @Override
    public void writeTo(DerWriter writer, boolean explicitTag) throws IOException {
        writer.writeOptionalTag(48, explicitTag);
        writer.writeLength(contentLength());
        for (ViewFactory element : elements) {
            element.create().writeTo(writer, true);
        }
    }

    @Override
    public int encodedSize(boolean withTag) throws IOException {
        return DerWriter.sizeWithFlag(contentLength(), withTag);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean equalsValue(MsgValue other) {
        if (!(other instanceof MessageArray)) {
            return false;
        }
        MessageArray that = (MessageArray) other;
        if (that.elements.length != elements.length) {
            return false;
        }
        for (int i = 0; i < elements.length; i++) {
            if (!elements[i].create().matches(that.elements[i].create())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = elements.length;
        for (ViewFactory element : elements) {
            hash = hash * 257 ^ element.create().hashCode();
        }
        return hash;
    }
}
