package unnamed;

/** Base of DefaultDelegate. */
public abstract class BaseDelegate {
}
