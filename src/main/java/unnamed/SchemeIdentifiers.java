package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;

/**
 * The two key algorithm OIDs SphincsKeyFactory accepts. Which scheme they name is lost in this
 * copy; guessed as Falcon (the post-quantum scheme with two OIDs whose key names its set in upper
 * case), as the served Bouncy Castle names them.
 */
public final class SchemeIdentifiers {
    public static final ASN1ObjectIdentifier keyAlgorithmOid = BCObjectIdentifiers.falcon_512;
    public static final ASN1ObjectIdentifier keyAlgorithmAltOid = BCObjectIdentifiers.falcon_1024;

    private SchemeIdentifiers() {
    }
}
