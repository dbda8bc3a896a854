/*
 * One shared immutable empty list; any attempt to add throws.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared empty list. */
public final class NoItems {
    public static final List LIST = Collections.emptyList();

    private NoItems() {
    }
}
