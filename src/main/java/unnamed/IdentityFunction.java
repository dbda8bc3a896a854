/*
 * Stateless Function1, shared through INSTANCE, that returns its argument unchanged; a non-String
 * argument fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    @Override
    public final Object invoke(Object o) {
        return (String) o;
    }
}
