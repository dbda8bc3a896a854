/*
 * Key factory SPI. Its OID set is passed to BaseKeyFactorySpi once, filled in a static block
 * before any instance exists. Public keys are parsed from SubjectPublicKeyInfo through
 * SequencePair and PublicKeyParser. Private keys are parsed from PrivateKeyInfo through
 * PrivateKeyParser. Key specs are produced only as PKCS#8 for private keys or X.509 for public
 * keys, and translation accepts only the two wrapper types.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi;

/**
 * Key factory restricted to the six OIDs handed to the base class. Parsed keys are wrapped in
 * PublicKeyWrapper or KyberPrivateKey, with the algorithm name upper-cased.
 */
public final class PqcKeyFactory extends BaseKeyFactorySpi {
    public static final HashSet supportedOids = new HashSet();

    static {
        supportedOids.add(KeyAlgorithmOids.firstKeyOid);
        supportedOids.add(KeyAlgorithmOids.secondKeyOid);
        supportedOids.add(KeyAlgorithmOids.thirdKeyOid);
        supportedOids.add(KeyAlgorithmOids.fourthKeyOid);
        supportedOids.add(KeyAlgorithmOids.fifthKeyOid);
        supportedOids.add(KeyAlgorithmOids.sixthKeyOid);
    }

    public PqcKeyFactory() {
        super(supportedOids);
    }

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException {
        PublicKeyWrapper publicKeyWrapper = new PublicKeyWrapper();
        publicKeyWrapper.subjectPublicKeyInfo = (SplitSignedData) PublicKeyParser.parse(SequencePair.getInstance(subjectPublicKeyInfo));
        // The algorithm name is read from the KyberVariant in the parsed parameters.
        publicKeyWrapper.algorithm = Utf8Strings.toUpperAscii(((KyberVariant) publicKeyWrapper.subjectPublicKeyInfo.parameters).name);
        return publicKeyWrapper;
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo) throws IOException {
        KyberPrivateKey privateKeyWrapper = new KyberPrivateKey();
        // The private wrapper keeps the PKCS#8 attributes (encodedForm) alongside the parsed parameters.
        privateKeyWrapper.encodedForm = privateKeyInfo.getAttributes();
        privateKeyWrapper.subjectPrivateKeyInfo = (PrivateKeyParams) PrivateKeyParser.parse(privateKeyInfo);
        privateKeyWrapper.algorithm = Utf8Strings.toUpperAscii(((KyberVariant) privateKeyWrapper.subjectPrivateKeyInfo.algorithm).name);
        return privateKeyWrapper;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        // A private key asked for any spec other than PKCS#8, or a public key asked for any spec
        // other than X.509, falls through to Helpers.throwInvalidKeySpec.
        if (key instanceof KyberPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(((KyberPrivateKey) key).getEncoded());
            }
        } else {
            if (!(key instanceof PublicKeyWrapper)) {
                // Any other key class is rejected here.
                throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(((PublicKeyWrapper) key).getEncoded());
            }
        }
        Helpers.throwInvalidKeySpec(cls, "Unknown key specification: ");
        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (!(key instanceof KyberPrivateKey)) {
            if (!(key instanceof PublicKeyWrapper)) {
                throw new InvalidKeyException("Unsupported key type");
            }
            return key;
        }
        return key;
    }
}
