/*
 * Builds SchemePublicKey and SchemePrivateKey objects from parsed key structures, naming each by
 * the upper-cased OID string of its parsed parameters. The static block fills the accepted OID
 * set, which is handed to BaseKeyFactory. engineGetKeySpec exports keys as PKCS#8 or X.509 encoded
 * specs. engineTranslateKey returns keys of the two scheme types unchanged.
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

public final class SphincsKeyFactory
        extends BaseKeyFactory {
    /**
     * Class initialization runs the static block before any constructor, so the superclass always
     * receives the set with both OIDs.
     */
    public static final HashSet supportedOids = new HashSet<>();

    public SphincsKeyFactory() {
        super(supportedOids);
    }

    @Override
    public final PublicKey createPublicKey(SequencePair sequencePair) throws IOException {
        SchemePublicKey publicKey = new SchemePublicKey();

        // The cast fails with ClassCastException if the parser returns parameters of another
        // scheme.
        publicKey.parsedKey = (SchemePublicKeyParameters) PublicKeyParser.parse(sequencePair);
        publicKey.algorithmName = Utf8Strings.toUpperAscii(((KeyAlgorithmSpec) publicKey.parsedKey.algorithm).oid);
        return publicKey;
    }

    @Override
    public final PrivateKey createPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
        SchemePrivateKey privateKey = new SchemePrivateKey();
        SchemePrivateKeyParameters keyBundle = (SchemePrivateKeyParameters) PrivateKeyParser.parse(privateKeyInfo);

        // Attributes from the PrivateKeyInfo are kept on the key. The public path has none to
        // keep.
        privateKey.attributes = privateKeyInfo.getAttributes();
        privateKey.keyBundle = keyBundle;
        privateKey.algorithmName = Utf8Strings.toUpperAscii(((KeyAlgorithmSpec) keyBundle.algorithm).oid);
        return privateKey;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class clazz) throws InvalidKeySpecException {
        if (key instanceof SchemePrivateKey) {
            // isAssignableFrom passes only when clazz is PKCS8EncodedKeySpec or a subclass of it,
            // so a request for plain KeySpec.class falls through to the error below.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(clazz)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof SchemePublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(clazz)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            // Keys of neither scheme type are rejected here with their runtime class in the
            // message.
            StringBuilder stringBuilder = new StringBuilder("Unsupported key type: ");
            stringBuilder.append(key.getClass());
            stringBuilder.append(".");
            throw new InvalidKeySpecException(stringBuilder.toString());
        }
        // Reached when the key type is known but the spec class does not match, for example a
        // SchemePublicKey asked for a PKCS8EncodedKeySpec.
        Helpers.throwInvalidKeySpec(clazz, "Unknown key specification: ");
        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Both scheme key types come back as the same object. Any other key, including null,
        // throws InvalidKeyException.
        if (!(key instanceof SchemePrivateKey)) {
            if (!(key instanceof SchemePublicKey)) {
                throw new InvalidKeyException("Unsupported key type");
            }
        } else {
            return key;
        }
        return key;
    }

    static {
        supportedOids.add(SchemeIdentifiers.keyAlgorithmOid);
        supportedOids.add(SchemeIdentifiers.keyAlgorithmAltOid);
    }
}
