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

/**
 * Key factory that builds keys from PKCS#8 and X.509 encodings.
 */
public final class EncodedKeyFactory
        extends KeyFactorySpi
        implements KeyProvider
{
    @Override
    public PublicKey getPublicKey(SequencePair subjectPublicKeyInfo) throws IOException
    {
        EncodedPublicKey2 publicKey = new EncodedPublicKey2();

        publicKey.keySpec = (CachedBytes) PublicKeyParser.parse(subjectPublicKeyInfo);

        return publicKey;
    }

    @Override
    public PrivateKey getPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException
    {
        PrivateKeyImpl privateKey = new PrivateKeyImpl();

        privateKey.params = privateKeyInfo.getAttributes();

        privateKey.bundle = (KeyBundle) PrivateKeyParser.parse(privateKeyInfo);

        return privateKey;
    }

    @Override
    public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException
    {
        if (!(keySpec instanceof PKCS8EncodedKeySpec))
        {
            throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
        }

        byte[] keyBytes = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

        try
        {
            return getPrivateKey(PrivateKeyInfo.getInstance(keyBytes));
        }
        catch (Exception e)
        {
            CompositeCallback.throwInvalidKey(e);

            return null;
        }
    }

    @Override
    public PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException
    {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] keyBytes = ((X509EncodedKeySpec)keySpec).getEncoded();

            try
            {
                return getPublicKey(SequencePair.getInstance(keyBytes));
            }
            catch (Exception e)
            {
                CompositeCallback.throwInvalidKey(e);

                return null;
            }
        }

        Helpers.throwInvalidKeySpec(keySpec, "Unknown key specification: ");

        return null;
    }

    @Override
    public KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException
    {
        if (key instanceof PrivateKeyImpl)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(((PrivateKeyImpl)key).getEncoded());
            }
        }
        else if (key instanceof EncodedPublicKey2)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(((EncodedPublicKey2)key).getEncoded());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        Helpers.throwInvalidKeySpec(keySpec, "Unknown key specification: ");

        return null;
    }

    @Override
    public Key engineTranslateKey(Key key) throws InvalidKeyException
    {
        if (key instanceof PrivateKeyImpl)
        {
            return key;
        }
        else if (key instanceof EncodedPublicKey2)
        {
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }
}
