package unnamed;

/** The value a ValueHolder3 holds; its members are lost in this copy. */
public interface HeldValue {
}
