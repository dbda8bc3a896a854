/*
 * An ASN.1 SEQUENCE kept as an array of element factories. Hashing and equality turn each element
 * into a value through create(), one at a time, and subclasses supply the conversions to bit
 * string, octet string and set.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** An ASN.1 SEQUENCE: its elements in order, in one of the encoding forms its subclasses give. */
public abstract class Asn1Sequence extends MsgValue implements Iterable<ViewFactory> {
    public ViewFactory[] elements;

    /**
     * A sequence built without arguments starts with the shared empty element array.
     */
    public Asn1Sequence() {
        this.elements = ElementList.EMPTY;
    }

    public Asn1Sequence(ViewFactory[] elements) {
        this.elements = elements;
    }

    public int size() {
        return elements.length;
    }

    public ViewFactory elementAt(int index) {
        return elements[index];
    }

    public Enumeration enumerateElements() {
        return new ElementEnumeration(this);
    }

    @Override
    public Iterator<ViewFactory> iterator() {
        // The iterator walks a clone of the array, so later writes into this sequence's array
        // don't reach it.
        return new ArrayIterator<ViewFactory>(elements.clone());
    }

    @Override
    public int hashCode() {
        int i = elements.length;
        // The hash is seeded with length + 1 and folded from the last element back. With two
        // elements, hash = (3 * 257 ^ h1) * 257 ^ h0, where hN is the hash of element N's created
        // value; an empty sequence hashes to 1.
        int hash = i + 1;
        while (--i >= 0) {
            hash = hash * 257 ^ elements[i].create().hashCode();
        }
        return hash;
    }

    @Override
    public final boolean equalsValue(MsgValue other) {
        if (!(other instanceof Asn1Sequence)) {
            return false;
        }
        Asn1Sequence that = (Asn1Sequence) other;
        // The other value is equal only when it is a sequence of the same size whose created
        // values match pairwise, in order.
        int count = size();
        if (that.size() != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (!elementAt(i).create().matches(that.elementAt(i).create())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    /** The DER form: every element in its DER form, in definite length. */
    @Override
    public MsgValue unwrap() {
        return new MessageArray(elements);
    }

    @Override
    public MsgValue resolve() {
        return new MessageArray(elements);
    }

    public abstract BitString toBitString();

    public abstract OctetElement toOctetString();

    public abstract Asn1Set toSet();

    /** Walks the elements of a sequence in order. */
    public static final class ElementEnumeration implements Enumeration {
        public final Asn1Sequence sequence;
        public int index;

        public ElementEnumeration(Asn1Sequence sequence) {
            this.sequence = sequence;
        }

        @Override
        public boolean hasMoreElements() {
            return index < sequence.elements.length;
        }

        @Override
        public Object nextElement() {
            // Each call reads the sequence's current array and moves the index past the element it
            // returns.
            if (index < sequence.elements.length) {
                return sequence.elements[index++];
            }
            throw new NoSuchElementException();
        }
    }
}
