package unnamed;

/**
 * The array an immutable-list builder fills (ImmutableListBuilder): the elements, how many are
 * set, and whether the array was handed to a built list (then it is copied before the next write).
 */
public abstract class ArrayBasedBuilder<E> {
    public Object[] elements;
    public int count;
    public boolean shared;
}
