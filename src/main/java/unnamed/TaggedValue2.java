/*
 * Immutable holder that pairs an arbitrary value with a boolean flag.
 */
package unnamed;

final public class TaggedValue2 {
    public final Object value;
    public final boolean flag;

    public TaggedValue2(Object value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
