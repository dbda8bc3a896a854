/*
 * Holds one ASN.1 object identifier, built once by appending branches 1, 5 and 1 to the root.
 */
package unnamed;

import org.bouncycastle.asn1.*;

public final class OidConstants {
    public static final ASN1ObjectIdentifier IDENTIFIER;

    static {
        ASN1ObjectIdentifier root = new ASN1ObjectIdentifier("1.3.6.1.4.1.3029");
        ASN1ObjectIdentifier child = root.branch("1");
        IDENTIFIER = child.branch("5").branch("1");
    }
}
