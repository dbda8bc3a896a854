/*
 * Supplies a Callback2 through its single provide method.
 */
package unnamed;

public interface Provider5 {
    Callback2 provide();
}
