package unnamed;

import javax.crypto.Cipher;

/**
 * The outer cipher of the account list that AccountManager stores in preferences (saveEncrypted, load).
 * It is part of the program's data hiding: its key is not in this copy, so no cipher is made here.
 */
public final class CipherB {
    public static final Cipher cipher = null;
}
