/*
 * Backs a java.security KeyFactory for two key families selected by variant: 0 uses ll private and
 * ml public keys, any other value uses ul and vl. The engineGenerate methods take encoded specs,
 * turn the bytes into key info with p73.i over c1.n for PKCS#8 or q74.i for X.509, and pass it to
 * b() or a(), which build the key object. engineGetKeySpec re-encodes keys of the variant's
 * family, and engineTranslateKey passes them through unchanged.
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

public final class KeyFactoryImpl3 extends KeyFactorySpi implements th {
    /**
     * Fixed at construction; every method switches on it, so one instance builds and accepts only
     * one family.
     */
    public final int variant;

    public KeyFactoryImpl3(int i) {
        this.variant = i;
    }

    @Override
    public final PublicKey a(q74 keyInfo) throws IOException {
        switch (this.variant) {
            case 0: {
                ml publicKey = new ml();
                publicKey.b = (o03) qc3.a(keyInfo);
                return publicKey;
            }
            default: {
                vl publicKey = new vl();
                v65 params = (v65) qc3.a(keyInfo);
                publicKey.b = params;
                // The vl key also stores the value of nh.s applied to the parameters' c field read
                // as a String.
                publicKey.c = nh.s((String) params.c);
                return publicKey;
            }
        }
    }

    @Override
    public final PrivateKey b(p73 keyInfo) throws IOException {
        switch (this.variant) {
            case 0: {
                ll privateKey = new ll();
                // Besides the o73.a result, the private key keeps keyInfo.e.
                privateKey.c = keyInfo.e;
                privateKey.b = (n03) o73.a(keyInfo);
                return privateKey;
            }
            default: {
                ul privateKey = new ul();
                privateKey.d = keyInfo.e;
                // The ul key also takes a value reached from g65.i applied to keyInfo.c.c_2.
                privateKey.c = g65.i(keyInfo.c.c_2).d.b;
                privateKey.b = (t65) o73.a(keyInfo);
                return privateKey;
            }
        }
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        PrivateKey privateKey = null;
        switch (this.variant) {
            case 0:
                // Only PKCS8EncodedKeySpec is accepted; any other spec throws
                // InvalidKeySpecException naming its class.
                if (keySpec instanceof PKCS8EncodedKeySpec) {
                    byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
                    try {
                        // Any exception from decoding or building the key is handed to
                        // CompositeCallback.throwInvalidKey.
                        privateKey = b(p73.i(c1.n(encoded)));
                    } catch (Exception e) {
                        CompositeCallback.throwInvalidKey(e);
                    }
                    return privateKey;
                }
                throw new InvalidKeySpecException("Unsupported key specification: " + String.valueOf(keySpec.getClass()) + ".");
            default:
                // Same flow as variant 0; only the key classes built in b() and the message
                // wording differ.
                if (keySpec instanceof PKCS8EncodedKeySpec) {
                    byte[] encoded2 = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
                    try {
                        privateKey = b(p73.i(c1.n(encoded2)));
                    } catch (Exception e2) {
                        CompositeCallback.throwInvalidKey(e2);
                    }
                    return privateKey;
                }
                throw new InvalidKeySpecException("unsupported key specification: " + String.valueOf(keySpec.getClass()) + ".");
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        PublicKey publicKey = null;
        switch (this.variant) {
            case 0:
                // Only X509EncodedKeySpec is accepted; other specs go to
                // Helpers.throwInvalidKeySpec with the spec and a message prefix.
                if (keySpec instanceof X509EncodedKeySpec) {
                    byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();
                    try {
                        publicKey = a(q74.i(encoded));
                    } catch (Exception e) {
                        CompositeCallback.throwInvalidKey(e);
                    }
                } else {
                    Helpers.throwInvalidKeySpec(keySpec, "Unknown key specification: ");
                }
                return publicKey;
            default:
                if (keySpec instanceof X509EncodedKeySpec) {
                    byte[] encoded2 = ((X509EncodedKeySpec) keySpec).getEncoded();
                    try {
                        publicKey = a(q74.i(encoded2));
                    } catch (Exception e2) {
                        CompositeCallback.throwInvalidKey(e2);
                    }
                } else {
                    Helpers.throwInvalidKeySpec(keySpec, "unknown key specification: ");
                }
                return publicKey;
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        // A private key of the family yields a PKCS#8 spec and a public one an X.509 spec, only
        // when cls is that spec class or a subclass; asking for X509EncodedKeySpec with an ll key,
        // for instance, falls through to throwInvalidKeySpec.
        switch (this.variant) {
            case 0:
                if (key instanceof ll) {
                    if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                        return new PKCS8EncodedKeySpec(((ll) key).getEncoded());
                    }
                } else if (key instanceof ml) {
                    if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                        return new X509EncodedKeySpec(((ml) key).getEncoded());
                    }
                } else {
                    // Keys from the other family or of any foreign type are rejected here.
                    throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
                }
                // Reached when the key type matched but cls named another spec.
                Helpers.throwInvalidKeySpec(cls, "Unknown key specification: ");
                return null;
            default:
                if (key instanceof ul) {
                    if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                        return new PKCS8EncodedKeySpec(((ul) key).getEncoded());
                    }
                } else if (key instanceof vl) {
                    if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                        return new X509EncodedKeySpec(((vl) key).getEncoded());
                    }
                } else {
                    throw new InvalidKeySpecException("unsupported key type: " + String.valueOf(key.getClass()) + ".");
                }
                Helpers.throwInvalidKeySpec(cls, "unknown key specification: ");
                return null;
        }
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Keys of this variant's family come back as the same object; no conversion is attempted
        // for others.
        switch (this.variant) {
            case 0:
                if (key instanceof ll) {
                    return key;
                }
                if (key instanceof ml) {
                    return key;
                }
                throw new InvalidKeyException("Unsupported key type");
            default:
                if (key instanceof ul) {
                    return key;
                }
                if (key instanceof vl) {
                    return key;
                }
                throw new InvalidKeyException("unsupported key type");
        }
    }
}
