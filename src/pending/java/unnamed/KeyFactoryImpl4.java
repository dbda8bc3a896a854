package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public final class KeyFactoryImpl4 extends KeyFactorySpi implements KeyProvider {

    @Override
    public final PublicKey getPublicKey(SequencePair keyInfo) throws IOException {
        SphincsPublicKey key = new SphincsPublicKey();
        key.keyParams = (org.bouncycastle.pqc.crypto.sphincsplus.SPHINCSPlusPublicKeyParameters)PublicKeyParser.parse(keyInfo);
        return key;
    }

    @Override
    public final PrivateKey getPrivateKey(PrivateKeyInfo keyInfo) throws IOException {
        SphincsPrivateKey key = new SphincsPrivateKey();
        key.version = keyInfo.getAttributes();
        SecretKeyPack secKey = (SecretKeyPack)PrivateKeyParser.parse(keyInfo);
        key.keyPack = secKey;
        return key;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        boolean isPkcs8 = keySpec instanceof PKCS8EncodedKeySpec;
        if (!isPkcs8) {
            String message = "Unsupported key specification: " + String.valueOf(keySpec.getClass()) + ".";
            throw new InvalidKeySpecException(message);
        } else {
            byte[] encoded = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

            try {
                PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance(encoded);
                PrivateKey privateKey = this.getPrivateKey(keyInfo);
                return privateKey;
            } catch (Exception e) {
                CompositeCallback.throwInvalidKey(e);
                return null;
            }
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            byte[] keyEnc = ((X509EncodedKeySpec)keySpec).getEncoded();

            try {
                SequencePair subjectPublicKeyInfo = SequencePair.getInstance(keyEnc);
                PublicKey publicKey = this.getPublicKey(subjectPublicKeyInfo);
                return publicKey;
            } catch (Exception e) {
                CompositeCallback.throwInvalidKey(e);
                return null;
            }
        } else {
            Helpers.throwInvalidKeySpec(keySpec, "Unknown key specification: ");
            return null;
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException {
        if (key instanceof SphincsPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new PKCS8EncodedKeySpec(((SphincsPrivateKey)key).getEncoded());
            }
        } else {
            if (!(key instanceof SphincsPublicKey)) {
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }

            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new X509EncodedKeySpec(((SphincsPublicKey) (key)).getEncoded());
            }
        }

        Helpers.throwInvalidKeySpec(keySpec, "Unknown key specification: ");
        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (key instanceof SphincsPrivateKey) {
            return key;
        } else if (key instanceof SphincsPublicKey) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }
}
