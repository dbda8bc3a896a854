/*
 * BaseAction with no state of its own, always constructed with the value 0.
 */
package unnamed;

public final class DefaultActionHandler extends BaseAction {
    public DefaultActionHandler() {
        super(0);
    }
}
