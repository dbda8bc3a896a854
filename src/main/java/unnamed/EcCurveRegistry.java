/*
 * Registry of two elliptic curves. Each curve is indexed twice: by a lower-cased name mapped to
 * its ASN.1 object identifier, and by that identifier mapped to a provider that builds the curve
 * parameters. Each provider's computeValue assembles the curve from hex-encoded numbers. Its
 * createSource obtains that curve through getValue, decodes a base point, precomputes multiples of
 * that point and packs the curve, point, order and cofactor together. No curve is constructed
 * while the class is initialized; only the providers are stored.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.math.BigInteger;
import java.util.Hashtable;

public final class EcCurveRegistry {
    /**
     * Maps lower-cased curve names to object identifiers; it is filled only in the static block.
     */
    public static final Hashtable curveOids;
    /**
     * Maps object identifiers to CachedValueProvider instances for the curve parameters.
     */
    public static final Hashtable curveParams;

    static {
        CachedValueProvider firstParams = new CachedValueProvider() {
            @Override
            public final Curve2 computeValue() {
                BigInteger unsignedBigInteger = EcCurveRegistry.toUnsignedBigInteger("");
                BigInteger unsignedBigInteger2 = EcCurveRegistry.toUnsignedBigInteger("");
                BigInteger unsignedBigInteger3 = EcCurveRegistry.toUnsignedBigInteger("");
                BigInteger unsignedBigInteger4 = EcCurveRegistry.toUnsignedBigInteger("");
                BigInteger valueOf = BigInteger.valueOf(1L);
                // The four decoded values and a cofactor of 1 define the curve; the trailing flag
                // is passed through to Curve2.Params as given.
                return new Curve2.Params(unsignedBigInteger, unsignedBigInteger2, unsignedBigInteger3, unsignedBigInteger4, valueOf, true);
            }

            @Override
            public final CurveParameters createSource() {
                Curve2 curve2 = getValue();
                EcPublicKeyHolder ecPublicKeyHolder = new EcPublicKeyHolder(curve2, HexDecoder.decodeHex(""));
                // Precomputes window-NAF data for the base point, so that later multiplications by
                // that point can reuse it.
                WnafUtil.precompute(ecPublicKeyHolder.getPublicKey());
                return new CurveParameters(curve2, ecPublicKeyHolder, curve2.order, curve2.cofactor, null);
            }
        };
        CachedValueProvider secondParams = new CachedValueProvider() {
            @Override
            public final Curve2 computeValue() {
                BigInteger unsignedBigInteger = EcCurveRegistry.toUnsignedBigInteger("");
                BigInteger unsignedBigInteger2 = EcCurveRegistry.toUnsignedBigInteger("");
                BigInteger unsignedBigInteger3 = EcCurveRegistry.toUnsignedBigInteger("");
                BigInteger unsignedBigInteger4 = EcCurveRegistry.toUnsignedBigInteger("");
                BigInteger valueOf = BigInteger.valueOf(1L);
                return new Curve2.Params(unsignedBigInteger, unsignedBigInteger2, unsignedBigInteger3, unsignedBigInteger4, valueOf, true);
            }

            @Override
            public final CurveParameters createSource() {
                Curve2 curve2 = getValue();
                EcPublicKeyHolder ecPublicKeyHolder = new EcPublicKeyHolder(curve2, HexDecoder.decodeHex(""));
                WnafUtil.precompute(ecPublicKeyHolder.getPublicKey());
                return new CurveParameters(curve2, ecPublicKeyHolder, curve2.order, curve2.cofactor, null);
            }
        };
        curveOids = new Hashtable<>();
        curveParams = new Hashtable<>();
        Hashtable hashtable = new Hashtable<>();
        ASN1ObjectIdentifier secondOid = CurveIdentifiers.SECOND;
        // Names are lower-cased before insertion, so lookups must also use lower-case ASCII to
        // find them.
        curveOids.put(Utf8Strings.toLowerAscii(""), secondOid);
        hashtable.put(secondOid, "");
        curveParams.put(secondOid, secondParams);
        ASN1ObjectIdentifier firstOid = CurveIdentifiers.FIRST;
        curveOids.put(Utf8Strings.toLowerAscii(""), firstOid);
        hashtable.put(firstOid, "");
        curveParams.put(firstOid, firstParams);
    }

    /**
     * Decodes a hex string into a non-negative integer.
     */
    public static BigInteger toUnsignedBigInteger(String s) {
        // Signum 1 keeps a leading high bit from making the value negative: the single byte 0xFF
        // becomes 255, not -1.
        return new BigInteger(1, HexDecoder.decodeHex(s));
    }
}
