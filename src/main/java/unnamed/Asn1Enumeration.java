/*
 * Adapts a DerParser to Enumeration by keeping one object read ahead in next; until next is set,
 * no elements are reported.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class Asn1Enumeration implements Enumeration {

    public DerParser source;

    public MsgValue next;

    public final MsgValue readNext() {
        try {
            return source.readObject();
        } catch (IOException e) {
            throw new Asn1Exception(
                    "malformed ASN.1: " + e, e);
        }
    }


    @Override
    public final boolean hasMoreElements() {
        return next != null;
    }

    @Override
    public final Object nextElement() {
        MsgValue cur = next;
        if (cur != null) {
            // Reads ahead before returning, so a null from readObject ends the enumeration; an
            // IOException becomes an unchecked Asn1Exception.
            next = readNext();
            return cur;
        } else {
            Errors.noSuchElement();
            return null;
        }
    }


}
