/*
 * Checks IntersectionSet against two LinkedHashSets, both before and after the second set changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

/** IntersectionSet is a live view: it holds what both sets hold, in the first set's order, and follows later changes. */
public class IntersectionSetTest {

    @Test
    public void holdsTheSharedElementsAndFollowsChanges() {
        Set<String> first = new LinkedHashSet<>(Arrays.asList("a", "b", "c", "d"));
        Set<String> second = new LinkedHashSet<>(Arrays.asList("d", "b", "x"));
        IntersectionSet both = new IntersectionSet(first, second);

        // "d" comes second even though the second set lists it first, because iteration follows
        // the first set.
        assertEquals(Arrays.asList("b", "d"), new ArrayList<Object>(both));
        assertEquals(2, both.size());
        assertTrue(both.contains("d"));
        assertFalse(both.contains("x"));

        // Changes to a backing set show at once: "a" joins ahead of "b", and "d" drops out.
        second.add("a");
        second.remove("d");
        assertEquals(Arrays.asList("a", "b"), new ArrayList<Object>(both));

        second.clear();
        assertTrue(both.isEmpty());
        assertFalse(both.iterator().hasNext());
    }
}
