/*
 * EMPTY, INSTANCE and instance all name the JDK's one immutable empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/** The shared empty set. */
public final class EmptySets {
    public static final Set EMPTY = Collections.emptySet();
    public static final Set INSTANCE = EMPTY;
    public static final Set instance = EMPTY;

    private EmptySets() {
    }
}
