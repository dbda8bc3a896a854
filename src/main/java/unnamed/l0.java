/*
 * Growable list of non-null ASN1Encodable elements. a() appends, b() reads within the count, and
 * c() returns the elements, giving out the backing array itself when it is exactly full and
 * flagging it so the next append copies before writing.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;

public final class l0 {
    /**
     * Shared empty array used for zero capacity and for an empty result from c().
     */
    public static final ASN1Encodable[] d = new ASN1Encodable[0];
    public ASN1Encodable[] a;
    public int b;
    public boolean c;

    public l0() {
        this(10);
    }

    public l0(int initialCapacity) {
        if (initialCapacity < 0) {
            DispatchingAction.throwIllegalArgumentMessage("'initialCapacity' must not be negative");
            // Whether or not the helper throws, throw null follows, so a negative capacity never
            // produces an object.
            throw null;
        }
        a = initialCapacity == 0 ? d : new ASN1Encodable[initialCapacity];
        b = 0;
        c = false;
    }

    public final void a(ASN1Encodable element) {
        if (element != null) {
            ASN1Encodable[] current = this.a;
            int length = current.length;
            int newCount = b + 1;
            boolean full = newCount > length;
            // a shared array (see c()) is copied before it is written to
            if (c | full) {
                // The new length is the larger of the current length and the new count plus half
                // of it: with 10 of 10 slots used, the 11th element gives max(10, 11 + 5) = 16.
                ASN1Encodable[] grown = new ASN1Encodable[Math.max(current.length, (newCount >> 1) + newCount)];
                System.arraycopy(this.a, 0, grown, 0, b);
                this.a = grown;
                c = false;
            }
            this.a[b] = element;
            b = newCount;
            return;
        }
        DispatchingAction.throwNullPointer("'element' cannot be null");
    }

    public final ASN1Encodable b(int index) {
        // Only the upper bound is checked here; a negative index fails at the array access
        // instead.
        if (index >= b) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + b);
        }
        return a[index];
    }

    // Returns the backing array itself when it is exactly full and marks it as shared
    public final ASN1Encodable[] c() {
        int count = this.b;
        if (count == 0) {
            return d;
        }
        ASN1Encodable[] current = this.a;
        if (current.length == count) {
            c = true;
            return current;
        }
        ASN1Encodable[] copy = new ASN1Encodable[count];
        System.arraycopy(current, 0, copy, 0, count);
        return copy;
    }
}
