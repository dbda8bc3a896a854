package unnamed;

import java.util.AbstractList;

/**
 * A list view of an int array (Guava's Ints.asList), which IntConversions.toIntArray tests for.
 * Nothing in this copy builds one, and its members are lost.
 */
public abstract class IntArrayList extends AbstractList<Integer> {
}
