package unnamed;

/**
 * A post-quantum public key's parameters as EncodedPublicKey reads them: the public key bits and
 * the scheme's parameter set (a KeyAlgorithmSpec). Which scheme it is, is lost in this copy;
 * nothing here builds one.
 */
public final class EncodedKeyParameters {
    public byte[] publicKeyBits;
    public Object algorithm;
}
