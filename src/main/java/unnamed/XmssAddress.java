package unnamed;

/**
 * An XMSS hash address (RFC 8391 section 2.5): layer, tree, type and key-and-mask words, written
 * as 32 bytes; each kind of address (ParamDigest, the one-time-signature address) fills the words
 * at offsets 16 to 27. Made through its Builder.
 */
public abstract class XmssAddress {
    public final int layerAddress;
    public final long treeAddress;
    public final int type;
    public final int keyAndMask;

    protected XmssAddress(Builder builder) {
        this.layerAddress = builder.layerAddress;
        this.treeAddress = builder.treeAddress;
        this.type = builder.type;
        this.keyAndMask = builder.keyAndMask;
    }

    public byte[] toByteArray() {
        byte[] out = new byte[32];
        BigIntegers.intToBigEndian(this.layerAddress, out, 0);
        BigIntegers.intToBigEndian((int) (this.treeAddress >>> 32), out, 4);
        BigIntegers.intToBigEndian((int) this.treeAddress, out, 8);
        BigIntegers.intToBigEndian(this.type, out, 12);
        BigIntegers.intToBigEndian(this.keyAndMask, out, 28);
        return out;
    }

    /** Collects the words of an address of one type. */
    public abstract static class Builder<T extends Builder> {
        public final int type;
        public int layerAddress = 0;
        public long treeAddress = 0L;
        public int keyAndMask = 0;

        protected Builder(int type) {
            this.type = type;
        }
    }
}
