package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecP384R1Field;
import org.bouncycastle.math.raw.Nat;

/** The SecP384R1 prime and its double-length forms on 32-bit little-endian words, as Bouncy Castle's SecP384R1Field keeps them. */
public final class SecP384R1FieldMath {
    public static final int[] P = BcFieldConstants.get(SecP384R1Field.class, "P");
    /** P² (24 words) and 2^768 - P² (17 words), for reducing double-length sums. */
    public static final int[] PExt = BcFieldConstants.get(SecP384R1Field.class, "PExt");
    public static final int[] PExtInv = BcFieldConstants.get(SecP384R1Field.class, "PExtInv");

    private SecP384R1FieldMath() {
    }

    /** Brings a 12-word sum that carried out or reached P back below P (adds 2^384 - P, dropping the carry). */
    public static void addPInvTo(int[] z) {
        Nat.sub(12, z, P, z);
    }
}
