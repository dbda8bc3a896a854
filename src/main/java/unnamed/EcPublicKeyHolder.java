/*
 * Holds an elliptic-curve public key as encoded point octets, which also serve as its ASN.1 form,
 * and as a decoded point. The byte-array constructor keeps the curve and the octets and decodes
 * only when getPublicKey is first called. The point constructor normalizes the point and builds
 * the octets at once.
 */
package unnamed;

import org.bouncycastle.asn1.*;


public final class EcPublicKeyHolder extends ASN1Object {
    public final DEROctetString encodedPoint;
    public Curve2 domain;
    public CurvePoint5 publicKey;

    public EcPublicKeyHolder(Curve2 domain, byte[] encoded) {
        this.domain = domain;
        this.encodedPoint = new DEROctetString(ByteUtils.copyOf(encoded));
    }

    public EcPublicKeyHolder(CurvePoint5 publicKey) {
        this.publicKey = publicKey.normalize();
        byte[] encoded;
        if (publicKey.isInfinity()) {
            // The point at infinity becomes a single zero byte, and no coordinates are written.
            encoded = new byte[1];
        } else {
            CurvePoint5 point = publicKey.normalize();
            // Both coordinates come from the normalized point, so they are affine x and y.
            byte[] x = point.x.getEncoded();
            byte[] y = point.getYCoord().getEncoded();
            encoded = new byte[x.length + y.length + 1];
            // 0x04 marks an uncompressed point: x followed by y
            encoded[0] = 4;
            System.arraycopy(x, 0, encoded, 1, x.length);
            System.arraycopy(y, 0, encoded, x.length + 1, y.length);
        }
        this.encodedPoint = new DEROctetString(encoded);
    }

    /**
     * Synchronized, so two threads racing on the first call do not both decode. A holder built
     * from bytes needs a non-null domain here; the point constructor fills publicKey, so it never
     * reaches decodePoint.
     */
    public final synchronized CurvePoint5 getPublicKey() {
        if (this.publicKey == null) {
            this.publicKey = this.domain.decodePoint(this.encodedPoint.getOctets()).normalize();
        }
        return this.publicKey;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return this.encodedPoint;
    }
}
