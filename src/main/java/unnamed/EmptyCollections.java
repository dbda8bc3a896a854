/*
 * Names for the JDK's shared empty list and set; LIST and list alias EMPTY_LIST, so those three
 * fields hold one object.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The shared empty list and set. */
public final class EmptyCollections {
    public static final List EMPTY_LIST = Collections.emptyList();
    public static final List LIST = EMPTY_LIST;
    public static final List list = EMPTY_LIST;
    public static final Set EMPTY_SET = Collections.emptySet();

    private EmptyCollections() {
    }
}
