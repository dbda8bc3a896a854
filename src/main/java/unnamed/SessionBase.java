package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/** SPHINCS+ key parameters (SecretKeyPack): whether private, and the parameter set they belong to. */
public abstract class SessionBase extends AsymmetricKeyParameter {
    public final CipherProfile profile;

    protected SessionBase(boolean isPrivate, CipherProfile profile) {
        super(isPrivate);
        this.profile = profile;
    }
}
