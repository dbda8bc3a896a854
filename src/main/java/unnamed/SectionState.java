/*
 * Function type that takes three arguments and returns one result.
 */
package unnamed;

import kotlin.Function;

public interface SectionState extends Function {
    Object apply(Object obj, Object obj2, Object obj3);
}
