package unnamed;

/** A tracker of one device state (charge, battery, storage, network) that constraint controllers read. */
public interface ConstraintHost<T> {
}
