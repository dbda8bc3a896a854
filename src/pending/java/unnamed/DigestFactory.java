package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

/**
 * The digest that a hash-based signature scheme's digest OID names (SHA-256, SHA-512, SHAKE128,
 * SHAKE256), from the served Bouncy Castle, as the copy's Digest (a SHAKE digest also reads out
 * any length, BufferReader). Other OIDs are refused.
 */
public final class DigestFactory {
    private DigestFactory() {
    }

    public static DigestAdapter create(ASN1ObjectIdentifier oid) {
        if (oid.equals(NISTObjectIdentifiers.id_sha256)) {
            return new DigestAdapter(new SHA256Digest());
        }
        if (oid.equals(NISTObjectIdentifiers.id_sha512)) {
            return new DigestAdapter(new SHA512Digest());
        }
        if (oid.equals(NISTObjectIdentifiers.id_shake128)) {
            return new XofDigestAdapter(new SHAKEDigest(128));
        }
        if (oid.equals(NISTObjectIdentifiers.id_shake256)) {
            return new XofDigestAdapter(new SHAKEDigest(256));
        }
        throw new IllegalArgumentException("unrecognized digest OID: " + oid);
    }
}
