package unnamed;

public final class TlvRecord extends EncodableKey {
    public int version;
    public byte[] serialNumber;
    public byte[] signature;
    public byte[] issuer;
    public byte[] subject;
    public byte[] publicKey;
    public OctetStringHolder extensions;

    @Override
    public final MsgValue create() {
        var elems = new ElementList();
        elems.add(new IntegerElement(version));
        elems.add(new OctetElement(serialNumber, 0));
        elems.add(new OctetElement(signature, 0));
        elems.add(new OctetElement(issuer, 0));
        elems.add(new OctetElement(subject, 0));
        elems.add(new OctetElement(publicKey, 0));
        var ext = extensions;
        if (ext != null) {
            elems.add(new OctetStringHolder(ByteUtils.copyOf(ext.bytes)));
        }
        return new MessageArray(elems);
    }
}
