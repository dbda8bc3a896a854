/*
 * EMPTY and INSTANCE both hold the JDK's shared immutable empty list; the constructor is private.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared empty list. */
public final class EmptyListHolder {
    public static final List EMPTY = Collections.emptyList();
    public static final List INSTANCE = EMPTY;


    private EmptyListHolder() {
    }
}
