/*
 * Holds an ASN.1 sequence as raw DER content bytes and turns them into elements only when
 * something needs them. Element access, size, hashing, iteration and resolving call parseIfNeeded
 * first. Encoding, size calculation and enumeration work straight from the bytes while they are
 * still present. A successful parse fills the elements and clears encoded, so later calls use the
 * parsed elements.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;

public final class LazyDerSequence extends Asn1Sequence {

    // Encoded contents, parsed into elements on first access
    public byte[] encoded;

    /**
     * Synchronized, so two threads never parse the same bytes at once. It reads objects until the
     * parser returns null. A parse failure leaves encoded set and is rethrown as an unchecked
     * Asn1Exception.
     */
    public final synchronized void parseIfNeeded() {
        if (this.encoded != null) {
            DerParser reader = new DerParser(this.encoded, 0);
            try {
                MsgValue value = reader.readObject();
                ElementList list;
                // Empty content yields a zero-capacity list and therefore an empty element array.
                if (value == null) {
                    list = new ElementList(0);
                } else {
                    list = new ElementList();
                    do {
                        list.add(value);
                        value = reader.readObject();
                    } while (value != null);
                }
                reader.close();
                this.elements = list.toElementArray();
                this.encoded = null;
            } catch (IOException e) {
                throw new Asn1Exception("malformed ASN.1: " + e, e);
            }
        }
    }

    @Override
    public final int hashCode() {
        parseIfNeeded();
        return super.hashCode();
    }

    @Override
    public final Iterator<ViewFactory> iterator() {
        parseIfNeeded();
        return super.iterator();
    }

    @Override
    public final void writeTo(DerWriter derWriter, boolean z) throws IOException {
        byte[] bArr;
        // Only the read of encoded is locked. A null value means the elements are already parsed,
        // and the resolved form writes itself.
        synchronized (this) {
            bArr = this.encoded;
        }
        if (bArr != null) {
            // Unparsed content is written as-is under tag 48, the DER SEQUENCE tag, so no parse is
            // needed just to re-encode.
            derWriter.writeOctets(bArr, 48, z);
            return;
        }
        super.resolve().writeTo(derWriter, z);
    }

    @Override
    public final int encodedSize(boolean z) throws IOException {
        byte[] bArr;
        synchronized (this) {
            bArr = this.encoded;
        }
        if (bArr != null) {
            return DerWriter.sizeWithFlag(bArr.length, z);
        }
        return super.resolve().encodedSize(z);
    }

    @Override
    public final MsgValue unwrap() {
        parseIfNeeded();
        return super.unwrap();
    }

    @Override
    public final MsgValue resolve() {
        parseIfNeeded();
        return super.resolve();
    }

    @Override
    public final int size() {
        parseIfNeeded();
        return this.elements.length;
    }

    @Override
    public final ViewFactory elementAt(int i) {
        parseIfNeeded();
        return this.elements[i];
    }

    @Override
    public final Enumeration enumerateElements() {
        byte[] bArr;
        synchronized (this) {
            bArr = this.encoded;
        }
        // Unparsed content is read incrementally by a fresh parser. The first element is read
        // ahead, so the enumeration knows at once whether it has one.
        if (bArr != null) {
            Asn1Enumeration asn1Enumeration = new Asn1Enumeration();
            asn1Enumeration.source = new DerParser(bArr, 0);
            asn1Enumeration.next = asn1Enumeration.readNext();
            return asn1Enumeration;
        }
        return new Asn1Sequence.ElementEnumeration(this);
    }

    @Override
    public final BitString toBitString() {
        return ((Asn1Sequence) resolve()).toBitString();
    }

    @Override
    public final OctetElement toOctetString() {
        return ((Asn1Sequence) resolve()).toOctetString();
    }

    @Override
    public final Asn1Set toSet() {
        return ((Asn1Sequence) resolve()).toSet();
    }
}
