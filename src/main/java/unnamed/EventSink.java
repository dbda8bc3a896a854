/*
 * Marker interface extending Kotlin's Function type, with no members of its own.
 */
package unnamed;

import kotlin.Function;

public interface EventSink extends Function {
}
