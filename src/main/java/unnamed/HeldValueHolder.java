package unnamed;

/** A holder of one HeldValue (ValueHolder3); its members are lost in this copy. */
public interface HeldValueHolder {
}
