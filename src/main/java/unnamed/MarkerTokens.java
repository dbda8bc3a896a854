/*
 * Holds three object identifier constants and a ready flag, all set in declaration order when the
 * interface initializes. tokenA and tokenB come from static factory methods, and ready is true
 * once initialization finishes.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

// Instances whose results are not kept are built only while the constants initialize.
public interface MarkerTokens {
    ASN1ObjectIdentifier tokenA = createTokenA();

    static ASN1ObjectIdentifier createTokenA() {
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        return new ASN1ObjectIdentifier("");
    }

    ASN1ObjectIdentifier tokenB = createTokenB();

    static ASN1ObjectIdentifier createTokenB() {
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        return new ASN1ObjectIdentifier("");
    }

    ASN1ObjectIdentifier tokenC = new ASN1ObjectIdentifier("");
    boolean ready = createReady();

    static boolean createReady() {
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        new ASN1ObjectIdentifier("");
        return true;
    }
}
