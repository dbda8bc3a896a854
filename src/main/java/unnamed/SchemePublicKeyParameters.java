package unnamed;

import org.bouncycastle.pqc.crypto.falcon.FalconPublicKeyParameters;

/**
 * A Falcon public key's parameters as SchemePublicKey holds them: its set (a KeyAlgorithmSpec
 * naming it) and the served Bouncy Castle parameters PublicKeyParser read, which also encode the
 * key back.
 */
public final class SchemePublicKeyParameters {
    public final Object algorithm;
    public final FalconPublicKeyParameters key;

    public SchemePublicKeyParameters(KeyAlgorithmSpec algorithm, FalconPublicKeyParameters key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
