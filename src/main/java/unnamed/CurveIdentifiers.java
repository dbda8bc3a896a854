package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * The object identifiers of the two curves EcCurveRegistry registers. Like the curves' names and
 * parameters there, they are hidden in this copy: reading them throws.
 */
public final class CurveIdentifiers {
    public static final ASN1ObjectIdentifier FIRST = hidden();
    public static final ASN1ObjectIdentifier SECOND = hidden();

    private CurveIdentifiers() {
    }

    private static ASN1ObjectIdentifier hidden() {
        throw new IllegalStateException("the curve identifiers of EcCurveRegistry are hidden in this copy");
    }
}
