package unnamed;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

/**
 * Base of the DNSSEC signature algorithms (DsaSignatureConverter, RsaPublicKeyFactory): the key
 * factory of the key algorithm and the name of the signature algorithm; a subclass turns a
 * signature record's blob into the form java.security.Signature reads and a key record into a
 * public key. The verifying step that used them is in no file of this copy.
 */
public abstract class PublicKeyAlgorithm {
    public final KeyFactory keyFactory;
    public final String signatureAlgorithm;

    public PublicKeyAlgorithm(String keyAlgorithm, String signatureAlgorithm) throws NoSuchAlgorithmException {
        this.keyFactory = KeyFactory.getInstance(keyAlgorithm);
        this.signatureAlgorithm = signatureAlgorithm;
    }

    public abstract byte[] encodeSignature(SignatureRecord signature) throws MalformedDataException;

    public abstract PublicKey decodePublicKey(KeyRecord publicKey) throws MalformedDataException, InvalidKeyException2;
}
