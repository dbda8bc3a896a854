package unnamed;

/** Base of small mutable value objects such as FloatBounds. */
public abstract class ValueBase {
}
