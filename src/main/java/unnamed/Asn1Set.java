/*
 * Models an ASN.1 SET as an array of element factories plus a lazily built copy sorted by DER
 * encoding. equalsValue compares the sorted copies, so two sets with the same members in a
 * different order are equal, and hashCode only sums member hashes, so it ignores order too.
 * sortedElements stays null until unwrap() fills it. unwrap() and resolve() hand these arrays to
 * new CanonicalSet and PlainSet objects, which share them with this instance.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public abstract class Asn1Set extends MsgValue implements Iterable<ViewFactory> {
    /**
     * Registered under tag 17, the universal ASN.1 SET tag; converted sets get null as their
     * sorted array, so sorting waits for the first unwrap().
     */
    public static final Asn1Type CONVERTER = new Asn1Type(17, Asn1Set.class) {
        @Override
        public final MsgValue convert(MessageArray e) {
            return new PlainSet(e.elements, null);
        }
    };

    public final ViewFactory[] elements;
    // Sorted copy of elements, computed lazily by unwrap()
    public ViewFactory[] sortedElements;

    public Asn1Set() {
        this.elements = ElementList.EMPTY;
        this.sortedElements = ElementList.EMPTY;
    }

    public Asn1Set(ElementList elementList) {
        if (elementList == null) throw new NullPointerException("'elementVector' cannot be null");
        this.elements = elementList.toElementArray();
        // Zero or one element is already in order, so the sorted copy is the same array; otherwise
        // null defers sorting to unwrap().
        this.sortedElements = (this.elements.length < 2) ? this.elements : (ViewFactory[]) null;
    }

    /**
     * @param isSorted true if the elements are already in sorted order
     */
    public Asn1Set(boolean isSorted, ViewFactory[] elements) {
        this.elements = elements;
        this.sortedElements = (isSorted || elements.length < 2) ? elements : null;
    }

    public Asn1Set(ViewFactory[] elements, ViewFactory[] sortedElements) {
        this.elements = elements;
        this.sortedElements = sortedElements;
    }

    /**
     * Turns the checked IOException from DER encoding into an unchecked one, so sorting code can
     * call this without a throws clause.
     */
    public static byte[] getEncoded2(ViewFactory encodable)
    {
        try
        {
            return encodable.create().encodeDer();
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("cannot encode object added to SET");
        }
    }

    /**
     * Orders two DER encodings and returns true on equal input, so it acts as less-than-or-equal.
     * Masking with 0xDF clears the constructed bit, so primitive and constructed forms of one tag
     * tie. Later bytes compare unsigned up to the shorter length. Example: {0x04,0x01,0x05}
     * against {0x04,0x01,0x07}: the tags match, len is 2, byte 1 matches, then 5 <= 7 gives true.
     */
    public static boolean isLessThan(byte[] a, byte[] b)
    {
        int tagA = a[0] & 0xDF;
        int tagB = b[0] & 0xDF;
        if (tagA != tagB)
        {
            return tagA < tagB;
        }
        int len = Math.min(a.length, b.length) - 1;

        for (int i = 1; i < len; i++)
        {
            if (a[i] != b[i])
            {
                return (a[i] & 0xff) < (b[i] & 0xff);
            }
        }

        return (a[len] & 0xff) <= (b[len] & 0xff);
    }

    @Override
    public final int hashCode()
    {
        ViewFactory[] items = elements;
        int i = items.length;
        // Starting at count + 1 gives an empty set the hash 1.
        int hc = i + 1;

        while (--i >= 0)
        {
            MsgValue dlObj = items[i].create();
            hc += dlObj.hashCode();
        }

        return hc;
    }

    @Override
    public final boolean equalsValue(MsgValue obj)
    {
        if (!(obj instanceof Asn1Set))
        {
            return false;
        }

        Asn1Set that = (Asn1Set)obj;

        int count = this.elements.length;
        if (that.elements.length != count)
        {
            return false;
        }

        // Both casts rely on unwrap() returning a CanonicalSet.
        CanonicalSet thisSet = (CanonicalSet)this.unwrap();
        CanonicalSet thatSet = (CanonicalSet)that.unwrap();
        for (int i = 0; i < count; ++i)
        {
            MsgValue o1 = thisSet.elements[i].create();
            MsgValue o2 = thatSet.elements[i].create();
            if (o1 != o2 && !o1.equalsValue(o2))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Iterator<ViewFactory> iterator()
    {
        // Iterates over a clone, so changes to the iterated array never reach elements.
        return new ArrayIterator<ViewFactory>(this.elements.length < 1 ? ElementList.EMPTY : (ViewFactory[])this.elements.clone());
    }

    @Override
    public final boolean isEmpty()
    {
        return true;
    }

    @Override
    public MsgValue unwrap() {
        if (this.sortedElements == null) {
            ViewFactory[] sortedElements = elements.clone();
            this.sortedElements = sortedElements;
            int count = sortedElements.length;
            if (count >= 2) {
                boolean shouldSwap;
                Object[] encGroup;
                ViewFactory[] as = this.sortedElements;
                ViewFactory o0 = as[0];
                ViewFactory o1 = as[1];
                byte[] e0 = getEncoded2(o0);
                byte[] e1 = getEncoded2(o1);
                // Seeds a running pair with the first two elements, smaller first, and keeps their
                // encodings so the two largest are not re-encoded on every step.
                shouldSwap = isLessThan(e1, e0);
                if (shouldSwap) {
                    encGroup = new Object[]{o1, e1, o0, e0};
                } else {
                    encGroup = new Object[]{o0, e0, o1, e1};
                }
                // encGroup holds the two largest elements seen so far (smaller first) with their encodings
                for (int i = 2; i < count; ++i) {
                    ViewFactory o = as[i];
                    byte[] a = getEncoded2(o);
                    // Slots 0 to i - 3 hold the sorted prefix and slot i - 2 is free. If the new
                    // element beats the pair's larger member or falls between the two, the pair's
                    // smaller member drops into that free slot.
                    shouldSwap = isLessThan((byte[]) encGroup[3], a);
                    if (shouldSwap) {
                        as[i - 2] = (ViewFactory) encGroup[0];
                        encGroup[0] = encGroup[2];
                        encGroup[1] = encGroup[3];
                        encGroup[2] = o;
                        encGroup[3] = a;
                    } else if (isLessThan((byte[]) encGroup[1], a)) {
                        as[i - 2] = (ViewFactory) encGroup[0];
                        encGroup[0] = o;
                        encGroup[1] = a;
                    } else {
                        // Insertion into the prefix: entries shift up while they are not below the
                        // new encoding, and each compared entry is re-encoded. Example [5, 6, 1]:
                        // the pair is (5, 6), 1 is below both, j reaches 0 at once, 1 lands in
                        // slot 0, and the final writes give [1, 5, 6].
                        int j = i - 1;
                        while (--j > 0) {
                            ViewFactory o2 = as[j - 1];
                            byte[] a2 = getEncoded2(o2);
                            shouldSwap = isLessThan(a2, a);
                            if (shouldSwap) {
                                break;
                            }
                            as[j] = o2;
                        }
                        as[j] = o;
                    }
                }
                as[count - 2] = (ViewFactory) encGroup[0];
                // The pair fills the two top slots last. Example [3, 1, 2]: the pair is (1, 3); 2
                // falls between, so 1 moves to slot 0 and the pair becomes (2, 3), giving [1, 2,
                // 3].
                as[count - 1] = (ViewFactory) encGroup[2];
            }
        }
        // The returned set shares the sorted array with this instance and is marked as sorted.
        CanonicalSet set = new CanonicalSet(true, this.sortedElements);
        set.cachedLength = -1;
        return set;
    }

    @Override
    public MsgValue resolve()
    {
        // Passes on the sorted copy too, even when it is still null, so sorting already done is
        // kept.
        PlainSet set = new PlainSet(this.elements, this.sortedElements);
        set.cachedLength = -1;
        return set;
    }

    @Override
    public final String toString()
    {
        int count = elements.length;
        if (count == 0)
        {
            return "[]";
        }

        StringBuffer sb = new StringBuffer();
        sb.append('[');

        int i = 0;
        for (;;)
        {
            sb.append(elements[i]);
            if (++i >= count)
            {
                break;
            }
            sb.append(',').append(' ');
        }

        sb.append(']');
        return sb.toString();
    }
}
