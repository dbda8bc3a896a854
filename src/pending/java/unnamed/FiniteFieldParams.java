package unnamed;

public final class FiniteFieldParams extends EncodableKey {
    public int version;
    public int fieldType;
    public byte[] irreducibleBytes;
    public byte[] aBytes;
    public byte[] bBytes;
    public AlgorithmIdentifier extension;

    @Override
    public final MsgValue create() {
        ElementList elements = new ElementList();
        elements.add(new IntegerElement(this.version));
        elements.add(new IntegerElement(this.fieldType));
        elements.add(new OctetElement(this.irreducibleBytes, 0));
        elements.add(new OctetElement(this.aBytes, 0));
        elements.add(new OctetElement(this.bBytes, 0));
        elements.add(this.extension);
        return new MessageArray(elements);
    }

    public final GaloisField parseFiniteField() {
        byte[] ff = this.irreducibleBytes;
        GaloisField galoisField = new GaloisField();
        galoisField.degree = 0;
        if (ff.length == 4) {
            int x = 2;
            int irreducible = (ff[3] & 0xff) << 24 | (ff[0] & 0xff | (ff[1] & 0xff) << 8 | (ff[2] & 0xff) << 16);
            galoisField.polynomial = irreducible;
            if (irreducible != 0) {
                int m = Assertions.degree(irreducible) >>> 1;
                for (int i = 0; i < m; i++) {
                    x = Assertions.mulMod(x, x, irreducible);
                    // gcd(x^(2^k) + x, polynomial) has to be 1
                    int a = x ^ 2;
                    int remainder;
                    for (int b = irreducible; b != 0; b = remainder) {
                        remainder = Assertions.mod(a, b);
                        a = b;
                    }
                    if (a != 1) {
                        Errors.throwIllegalArgumentMessage("byte array is not an encoded finite field");
                        return null;
                    }
                }
                galoisField.degree = Assertions.degree(galoisField.polynomial);
                return galoisField;
            }
            Errors.throwIllegalArgumentMessage("byte array is not an encoded finite field");
            return null;
        }
        Errors.throwIllegalArgumentMessage("byte array is not an encoded finite field");
        return null;
    }
}
