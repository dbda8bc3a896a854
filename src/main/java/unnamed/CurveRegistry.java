/*
 * Registers one elliptic-curve definition when the class loads. The name table maps a lowercased
 * name to a curve identifier, and the generator table maps that identifier to a provider. The
 * provider's computeValue builds the curve from hex-decoded integers with cofactor 1. Its
 * createSource pairs that curve with a decoded point, runs WNAF precomputation on the point and
 * returns the curve parameters.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Hashtable;

public final class CurveRegistry {

    public static final Hashtable oidToCurve;
    public static final Hashtable curveToGenerator;

    static {
        CachedValueProvider curveProvider = new CachedValueProvider() {
            @Override
            public final Curve2 computeValue() {
                // BigInteger(1, bytes) reads each decoded byte array as a non-negative magnitude.
                final BigInteger p = new BigInteger(1, HexDecoder.decodeHex("")), a = new BigInteger(1, HexDecoder.decodeHex("")), b = new BigInteger(1, HexDecoder.decodeHex("")), n = new BigInteger(1, HexDecoder.decodeHex("")), h = BigInteger.valueOf(1);
                return new Curve2.Params(p, a, b, n, h, true);
            }

            @Override
            public final CurveParameters createSource() {
                // Builds the curve afresh on each call, so the generator, order and cofactor
                // returned all come from this one curve object.
                final Curve2 curve = computeValue();
                final EcPublicKeyHolder g = new EcPublicKeyHolder(curve, HexDecoder.decodeHex(""));
                WnafUtil.precompute(g.getPublicKey());
                return new CurveParameters(curve, g, curve.order, curve.cofactor, null);
            }
        };
        oidToCurve = new Hashtable();
        curveToGenerator = new Hashtable();
        Hashtable oidToName = new Hashtable();
        CurveIdentifier oid = DefaultHolder.EMPTY;
        oidToCurve.put(Utf8Strings.toLowerAscii(""), oid);
        oidToName.put(oid, "");
        curveToGenerator.put(oid, curveProvider);
    }

}
