package unnamed;

import javax.crypto.SecretKey;
import javax.crypto.interfaces.PBEKey;

public final class SecretKeyImpl implements PBEKey, SecretKey {
}
