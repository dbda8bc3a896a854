/*
 * Encodes a set of child elements in indefinite-length form. writeTo passes the elements to
 * DerWriter.writeIndefinite with tag 49. encodedSize predicts the byte count by adding a fixed
 * overhead to the size each child reports for itself.
 */
package unnamed;

import java.io.IOException;

public final class ContainerWriter extends Asn1Set
{
    public ContainerWriter() {
    }
    
    public ContainerWriter(final ElementList list) {
        super(list);
    }
    
    public ContainerWriter(final boolean b, final ViewFactory[] array) {
        super(b, array);
    }
    
    @Override
    public final void writeTo(final DerWriter derWriter, final boolean b) throws IOException {
        derWriter.writeIndefinite(b, 49, this.elements);
    }
    
    @Override
    public final int encodedSize(final boolean b) throws IOException {
        int n;
        // The base overhead is 4 bytes when b is true and 3 otherwise; for example, children sized
        // 5 and 6 give 4 + 5 + 6 = 15 when b is true.
        if (b) {
            n = 4;
        }
        else {
            n = 3;
        }
        for (final ViewFactory viewFactory : this.elements) {
            n += viewFactory.create().encodedSize(true);
        }
        return n;
    }
}
