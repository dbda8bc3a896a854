package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.EncodedKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

// Generic JCA/JCE KeyFactory implementation with two selectable key families.
public final class KeyFactoryImpl2 extends KeyFactorySpi implements KeyProvider {
  
  public final int variant;

  public KeyFactoryImpl2(int variant) {
    this.variant = variant;
  }

  // Converts an encoded public key into a provider-specific PublicKey object.
  @Override
  public final PublicKey getPublicKey(SequencePair info) throws IOException {
    switch (variant) {
      case 0: {
        // Store the key info in an EncodedPublicKey wrapper.
        EncodedPublicKey key = new EncodedPublicKey();
        key.keyInfo = (EncodedKeyParameters) PublicKeyParser.parse(info);
        return key;
      }
      default: {
        // Store the key info in a PublicKeyWithParams wrapper.
        PublicKeyWithParams key = new PublicKeyWithParams();
        key.material = (AsymmetricKeyParameter) PublicKeyParser.parse(info);
        return key;
      }
    }
  }

  // Converts a PKCS#8 private key object into a provider-specific PrivateKey object.
  @Override
  public final PrivateKey getPrivateKey(PrivateKeyInfo pki) throws IOException {
    switch (variant) {
      case 0: {
        // Populate a KeyWrapper including algorithm parameters and inner key data.
        KeyWrapper key = new KeyWrapper();
        key.keyParams = pki.getAttributes() == null ? null : (Asn1Set) MsgValue.fromBytes(pki.getAttributes().getEncoded());
        key.keyInfo = (ByteArrayMessage) PrivateKeyParser.parse(pki);
        return key;
      }
      default: {
        // Populate a PrivateKeyWithParams wrapper.
        PrivateKeyWithParams key = new PrivateKeyWithParams();
        key.keyParams = pki.getAttributes();
        key.material = (AsymmetricKeyParameter) PrivateKeyParser.parse(pki);
        return key;
      }
    }
  }

  // Creates a private key from a PKCS#8 KeySpec.
  @Override
  public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
    switch (variant) {
      case 0: {
        // Accept only PKCS8EncodedKeySpec inputs.
        if (!(keySpec instanceof PKCS8EncodedKeySpec)) {
          throw new InvalidKeySpecException("Unsupported key specification: " + String.valueOf(keySpec.getClass()) + ".");
        }
        // Parse the encoded PKCS#8 private key and convert it to a PrivateKey instance.
        byte[] encodedKey = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
        PrivateKey result = null;
        try {
          result = getPrivateKey(PrivateKeyInfo.getInstance(encodedKey));
        } catch (Exception e) {
          CompositeCallback.throwInvalidKey(e);
        }
        return result;
      }
      default: {
        // Validate the key specification type.
        if (!(keySpec instanceof PKCS8EncodedKeySpec)) {
          throw new InvalidKeySpecException("unsupported key specification: " + String.valueOf(keySpec.getClass()) + ".");
        }
        // Decode the DER-encoded private key and convert it to a PrivateKey object.
        byte[] encodedKey = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
        try {
          return getPrivateKey(PrivateKeyInfo.getInstance(encodedKey));
        } catch (Exception e) {
          throw new InvalidKeySpecException(e.toString(), e);
        }
      }
    }
  }

  // Creates a public key from an X.509 KeySpec.
  @Override
  public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
    int variant = this.variant;
    PublicKey result = null;
    switch (variant) {
      case 0: {
        // Accept only X509EncodedKeySpec inputs.
        if (keySpec instanceof X509EncodedKeySpec) {
          byte[] encodedKey = ((X509EncodedKeySpec) keySpec).getEncoded();
          try {
            result = getPublicKey(SequencePair.getInstance(encodedKey));
          } catch (Exception e) {
            CompositeCallback.throwInvalidKey(e);
          }
        } else {
          // Throw an exception for unsupported key specifications.
          Helpers.throwInvalidKeySpec(keySpec, "Unknown key specification: ");
        }
        return result;
      }
      default: {
        if (keySpec instanceof X509EncodedKeySpec) {
          byte[] encodedKey = ((X509EncodedKeySpec) keySpec).getEncoded();
          try {
            result = getPublicKey(SequencePair.getInstance(encodedKey));
          } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString(), e);
          }
        } else {
          Helpers.throwInvalidKeySpec(keySpec, "unknown key specification: ");
        }
        return result;
      }
    }
  }

  // Extracts the corresponding KeySpec from a passed key object.
  @Override
  public final KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException {
    int variant = this.variant;
    EncodedKeySpec result = null;
    switch (variant) {
      case 0: {
        // Check for a private key wrapper and return an encoded PKCS#8 spec.
        if (key instanceof KeyWrapper) {
          if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
            return new PKCS8EncodedKeySpec(((KeyWrapper) key).getEncoded());
          }
        } else if (key instanceof EncodedPublicKey) {
          // Return an X.509 encoded public key spec for public keys.
          if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
            return new X509EncodedKeySpec(((EncodedPublicKey) key).getEncoded());
          }
        } else {
          // Throw an error for unsupported key types.
          throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
        }

        Helpers.throwInvalidKeySpec(keySpec, "Unknown key specification: ");
        return result;
      }
      default: {
        // Extract private key specs for private keys.
        if (key instanceof PrivateKeyWithParams) {
          if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
            return new PKCS8EncodedKeySpec(((PrivateKeyWithParams) key).getEncoded());
          }
        } else if (key instanceof PublicKeyWithParams) {
          // Extract public key specs for public keys.
          if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
            return new X509EncodedKeySpec(((PublicKeyWithParams) key).getEncoded());
          }
        } else {
          // Throw an error for unsupported key types.
          throw new InvalidKeySpecException("unsupported key type: " + String.valueOf(key.getClass()) + ".");
        }
        // Throw an exception if the requested key spec is unknown.
        Helpers.throwInvalidKeySpec(keySpec, "unknown key specification: ");
        return result;
      }
    }
  }

  // Accepts only keys of this factory's own types and returns them unchanged.
  @Override
  public final Key engineTranslateKey(Key key) throws InvalidKeyException {
    switch (variant) {
      case 0: {
        // Validate and pass-through keys only if they match expected types.
        if (!(key instanceof KeyWrapper) && !(key instanceof EncodedPublicKey)) {
          throw new InvalidKeyException("Unsupported key type");
        }
        return key;
      }
      default: {
        // Validate and pass-through keys only if they match expected types.
        if (!(key instanceof PrivateKeyWithParams) && !(key instanceof PublicKeyWithParams)) {
          throw new InvalidKeyException("unsupported key type");
        }
        return key;
      }
    }
  }
}
