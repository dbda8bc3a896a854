/*
 * Returns true for a channel numbered zero or below; any number of 1 or more is rejected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Channels still without a number. */
public final class UnnumberedFilter implements Function1<Object, Boolean> {
    @Override
    public final Boolean invoke(Object channel) {
        return ((Channel2) channel).number <= 0;
    }
}
