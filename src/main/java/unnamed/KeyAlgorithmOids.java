package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;

/**
 * The six key algorithm OIDs PqcKeyFactory accepts: the Kyber sets 512, 768 and 1024, each plain
 * and "-aes" (the six KyberVariant names), as the served Bouncy Castle names them. Which field held
 * which set is lost; the factory only puts all six in one set.
 */
public final class KeyAlgorithmOids {
    public static final ASN1ObjectIdentifier firstKeyOid = BCObjectIdentifiers.kyber512;
    public static final ASN1ObjectIdentifier secondKeyOid = BCObjectIdentifiers.kyber768;
    public static final ASN1ObjectIdentifier thirdKeyOid = BCObjectIdentifiers.kyber1024;
    public static final ASN1ObjectIdentifier fourthKeyOid = BCObjectIdentifiers.kyber512_aes;
    public static final ASN1ObjectIdentifier fifthKeyOid = BCObjectIdentifiers.kyber768_aes;
    public static final ASN1ObjectIdentifier sixthKeyOid = BCObjectIdentifiers.kyber1024_aes;

    private KeyAlgorithmOids() {
    }
}
