package unnamed;

import org.bouncycastle.pqc.crypto.falcon.FalconPrivateKeyParameters;

/**
 * A Falcon private key's parameters as SchemePrivateKey holds them: its set (a KeyAlgorithmSpec
 * naming it) and the served Bouncy Castle parameters PrivateKeyParser read, which also encode the
 * key back.
 */
public final class SchemePrivateKeyParameters {
    public final Object algorithm;
    public final FalconPrivateKeyParameters key;

    public SchemePrivateKeyParameters(KeyAlgorithmSpec algorithm, FalconPrivateKeyParameters key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
