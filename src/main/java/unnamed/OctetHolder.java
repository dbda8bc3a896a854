package unnamed;

import java.io.IOException;
import java.util.Arrays;

/** An ASN.1 GraphicString (tag 25): its octets as they were read or given. */
public final class OctetHolder extends MsgValue {
    public final byte[] data;

    public OctetHolder(byte[] data) {
        this.data = data;
    }

    public boolean equalsHolder(OctetHolder other) {
        return Arrays.equals(data, other.data);
    }

    @Override
    public boolean equalsValue(MsgValue other) {
        return other instanceof OctetHolder && equalsHolder((OctetHolder) other);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public void writeTo(DerWriter writer, boolean explicitTag) throws IOException {
        writer.writeOctets(data, 25, explicitTag);
    }

    @Override
    public int encodedSize(boolean withTag) {
        return DerWriter.sizeWithFlag(data.length, withTag);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
