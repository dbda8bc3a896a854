package unnamed;

public final class OctetStringHolder extends EncodableKey {
    public OctetStringHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Returns the argument itself when it is already a holder, and null for null. Otherwise the
     * bytes come from the first element of the wrapped sequence.
     */
    public static OctetStringHolder fromObject(ViewFactory value) {
        if (value instanceof OctetStringHolder) {
            return (OctetStringHolder) value;
        }

        if (value != null) {
            Builder sequence = Builder.of(value);
            OctetStringHolder holder = new OctetStringHolder();
            holder.bytes = ByteUtils.cloneBytes(OctetElementParser.parse(sequence.elementAt(0)).octets);
            return holder;
        }
        else {
            return null;
        }
    }

    @Override
    public final MsgValue create() {
        ElementList elements = new ElementList();
        elements.add(new OctetElement(bytes, 0));
        return new MessageArray(elements);
    }

    public OctetStringHolder() { }

    public byte[] bytes;
}
