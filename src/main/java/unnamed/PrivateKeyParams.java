package unnamed;

import org.bouncycastle.pqc.crypto.crystals.kyber.KyberPrivateKeyParameters;

/**
 * A Kyber private key's parameters as PqcKeyFactory's private key holds them: its set (a
 * KyberVariant) and the served Bouncy Castle parameters PrivateKeyParser read, which also encode
 * the key back.
 */
public final class PrivateKeyParams {
    public final Object algorithm;
    public final KyberPrivateKeyParameters key;

    public PrivateKeyParams(KyberVariant algorithm, KyberPrivateKeyParameters key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
