/*
 * A message value that wraps a ByteStringValue and serializes it through a DerWriter under tag 7.
 * Size and equality are delegated to the wrapped value, and the wrapper never reports itself as
 * empty.
 */
package unnamed;

import java.io.IOException;

public final class Asn1WrappedOctets extends MsgValue {
    public final ByteStringValue octets;

    public Asn1WrappedOctets(ByteStringValue octets) {
        super();
        this.octets = octets;
    }

    @Override
    public final int hashCode() {
        // Complements the byte hash, so the wrapper hashes differently from a plain hash of the
        // same bytes while still agreeing with equalsValue.
        return ~ByteUtils.hashBytes(this.octets.bytes);
    }

    @Override
    public final boolean equalsValue(MsgValue other) {
        if (!(other instanceof Asn1WrappedOctets)) {
            return false;
        }
        return this.octets.equalsValue(((Asn1WrappedOctets) other).octets);
    }

    @Override
    public final void writeTo(DerWriter writer, boolean explicit) throws IOException {
        // Writes the optional outer tag first, then the raw octets with the fixed arguments 25 and
        // false; encodedSize takes its figure from the inner value only.
        writer.writeOptionalTag(7, explicit);
        writer.writeOctets(this.octets.bytes, 25, false);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int encodedSize(boolean withTag) {
        return this.octets.encodedSize(withTag);
    }

    @Override
    public final MsgValue unwrap() {
        // getClass only forces a NullPointerException when octets is null; the wrapper itself is
        // returned unchanged, as in resolve.
        this.octets.getClass();
        return this;
    }

    @Override
    public final MsgValue resolve() {
        this.octets.getClass();
        return this;
    }
}
