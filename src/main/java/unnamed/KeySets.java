/*
 * Holds one shared static set of the integers 9 and 10.
 */
package unnamed;

import java.util.Set;

public final class KeySets {
    public static final Set<Integer> keyCodes = SetUtils.setOf(new Integer[]{9, 10});
}
