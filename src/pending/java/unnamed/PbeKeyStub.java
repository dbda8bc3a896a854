package unnamed;

import javax.crypto.interfaces.PBEKey;

public final class PbeKeyStub extends BaseSecretKey implements PBEKey {
    protected PbeKeyStub() {
        super(null, null);
    }
}
