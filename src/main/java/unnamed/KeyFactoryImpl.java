/*
 * Key factory that turns X.509 and PKCS#8 encoded key specs into this package's EncodedPublicKey
 * and EncodedPrivateKey objects, and turns those back into specs. The engine methods take the
 * spec's bytes, decode them into ASN.1 structures and hand these to getPublicKey or getPrivateKey,
 * which KeyProvider callers can also use directly. Decoding failures go to
 * CompositeCallback.throwInvalidKey, and unsupported specs go to Helpers.throwInvalidKeySpec or a
 * direct InvalidKeySpecException.
 */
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
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class KeyFactoryImpl
    extends KeyFactorySpi implements KeyProvider
{
    @Override
    public final PublicKey getPublicKey(SequencePair spIn) throws IOException
    {
        EncodedPublicKey result = new EncodedPublicKey();
        // The cast requires PublicKeyParser to return EncodedKeyParameters for this structure,
        // otherwise a ClassCastException escapes.
        result.keyInfo = (EncodedKeyParameters)PublicKeyParser.parse(spIn);

        return result;
    }

    @Override
    public final PrivateKey getPrivateKey(PrivateKeyInfo pInfo) throws IOException
    {
        EncodedPrivateKey result = new EncodedPrivateKey();
        // The PKCS#8 attributes are carried over alongside the parsed key parameters.
        result.attributes = pInfo.getAttributes();
        result.params = (AsymmetricKeyParameter)PrivateKeyParser.parse(pInfo);

        return result;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec spec)
        throws InvalidKeySpecException
    {
        // Only PKCS#8 is accepted, and any other spec is rejected before any bytes are decoded.
        if (!(spec instanceof PKCS8EncodedKeySpec))
        {
            throw new InvalidKeySpecException("Unsupported key specification: " + spec.getClass() + ".");
        }

        byte[] encoded = ((PKCS8EncodedKeySpec)spec).getEncoded();
        try
        {
            // Any exception from ASN.1 decoding or key parsing is routed to throwInvalidKey.
            return getPrivateKey(PrivateKeyInfo.getInstance(encoded));
        }
        catch (Exception e)
        {
            CompositeCallback.throwInvalidKey(e);
        }

        // Reached only when throwInvalidKey returns normally.
        return null;
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec spec) throws InvalidKeySpecException
    {
        // Public keys are accepted only as X.509 encodings; any other spec goes to
        // throwInvalidKeySpec.
        if (spec instanceof X509EncodedKeySpec)
        {
            try
            {
                return getPublicKey(SequencePair.getInstance(((X509EncodedKeySpec)spec).getEncoded()));
            }
            catch (Exception e)
            {
                CompositeCallback.throwInvalidKey(e);
            }
        }
        else
        {
            Helpers.throwInvalidKeySpec(spec, "Unknown key specification: ");
        }

        return null;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class spec) throws InvalidKeySpecException
    {
        // A private key yields only a PKCS#8 spec and a public key only an X.509 spec. Because
        // isAssignableFrom is used, asking for KeySpec.class or EncodedKeySpec.class also gets the
        // encoded spec. A recognised key with any other spec class falls through to
        // throwInvalidKeySpec, while an unrecognised key type fails at once.
        if (key instanceof EncodedPrivateKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(spec))
            {
                return new PKCS8EncodedKeySpec(((EncodedPrivateKey)key).getEncoded());
            }
        }
        else if (key instanceof EncodedPublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(spec))
            {
                return new X509EncodedKeySpec(((EncodedPublicKey)key).getEncoded());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        Helpers.throwInvalidKeySpec(spec, "Unknown key specification: ");

        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        // Keys of this factory's own classes come back as they are; no key of another class is
        // converted.
        if (key instanceof EncodedPrivateKey || key instanceof EncodedPublicKey)
        {
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }
}
