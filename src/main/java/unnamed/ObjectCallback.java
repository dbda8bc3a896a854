package unnamed;

/**
 * A callback handed one object (IntSetterAction sets an index on it). Which caller ran it is
 * lost in this copy.
 */
public interface ObjectCallback {
    void invoke(Object obj);
}
