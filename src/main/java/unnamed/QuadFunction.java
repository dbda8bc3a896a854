/*
 * Kotlin function interface taking four parameters and returning a result.
 */
package unnamed;

import kotlin.Function;

public interface QuadFunction<P1, P2, P3, P4, R> extends Function<R> {
    R combine(P1 i, P2 j, P3 k, P4 l);
}
