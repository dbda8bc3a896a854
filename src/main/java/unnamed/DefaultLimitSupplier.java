/*
 * Zero-argument function giving a random int from RandomSource.platform shifted up by 65536; since
 * 2147418112 plus 65536 is exactly 2^31, the sum stays within int range when the bound is
 * exclusive.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class DefaultLimitSupplier extends Lambda implements Function0 {
    public static final DefaultLimitSupplier INSTANCE = new DefaultLimitSupplier(0);

    public DefaultLimitSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        RandomSource.COMPANION.getClass();
        return RandomSource.platform.nextInt(2147418112) + 65536;
    }
}
