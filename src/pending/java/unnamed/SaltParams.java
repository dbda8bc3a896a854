package unnamed;

public final class SaltParams extends EncodableKey {

    public byte[] salt;

    public int count;

    public SaltParams(byte[] salt, int count) {
        this.salt = ByteUtils.copy(salt);
        this.count = count;
    }

    public static SaltParams getInstance(Object o) {
        SaltParams saltParams;
        if (o instanceof SaltParams) {
            return (SaltParams) o;
        }
        if (o != null) {
            Builder builder = Builder.fromObject(o);
            saltParams = new SaltParams();
            saltParams.salt = OctetValue.fromObject(builder.getObjectAt(0)).bytes;
            saltParams.count = builder.size() == 2 ? IntegerElement.fromObject(builder.getObjectAt(1)).intValue() : 12;
            return saltParams;
        }
        return null;
    }

    @Override
    public final MsgValue create() {
        ElementList elements = new ElementList(2);
        elements.add(new OctetElement(this.salt, 0));
        // a count of 12 is the default and is left out of the encoding
        if (this.count != 12) {
            elements.add(new IntegerElement(this.count));
        }
        return new MessageArray(elements);
    }

    public SaltParams() {
    }
}
