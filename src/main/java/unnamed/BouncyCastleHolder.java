/*
 * Gets a BouncyCastleProvider, preferring one already registered with Security under the looked-up
 * name. Otherwise it falls back to a single shared instance, created lazily under the class lock.
 */
package unnamed;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class BouncyCastleHolder implements ProviderHelper {
    public static volatile BouncyCastleProvider sharedProvider;
    public final BouncyCastleProvider provider;

    public BouncyCastleHolder() {
        Provider provider2;
        synchronized (BouncyCastleHolder.class) {
            provider2 = Security.getProvider("");
            if (!(provider2 instanceof BouncyCastleProvider)) {
                // The lock means two threads can't each create their own shared instance.
                if (sharedProvider == null) {
                    sharedProvider = new BouncyCastleProvider();
                }
                provider2 = sharedProvider;
            }
        }
        this.provider = (BouncyCastleProvider) provider2;
    }
}
