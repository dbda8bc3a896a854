/*
 * Carries header, payload and trailer byte arrays on top of TypedValue2, passing both constructor
 * arguments straight to the superclass.
 */
package unnamed;

public final class ByteArrayMessage extends TypedValue2 {
    public byte[] header;
    public byte[] payload;
    public byte[] trailer;

    public ByteArrayMessage(Object obj, boolean z) {
        super(obj, z);

    }
}
