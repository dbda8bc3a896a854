/*
 * A marker interface with no members that makes implementers Kotlin Function types.
 */
package unnamed;

import kotlin.Function;

public interface BaseEventListener extends Function {
}
