/*
 * Supplies a MsgValue through its single create method.
 */
package unnamed;

public interface ViewFactory {
    MsgValue create();

}
