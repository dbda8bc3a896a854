/*
 * Immutable triple of reflected methods named getter, setter and closer; any of them may be null,
 * as MethodCache.EMPTY shows.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodPair {
    public final Method getter, setter, closer;

    public MethodPair(Method getter, Method setter, Method closer) {
        this.getter = getter;
        this.setter = setter;
        this.closer = closer;
    }
}
