/*
 * Callback that writes a fixed index into the BaseDescriptor it receives; any other object type
 * causes ClassCastException.
 */
package unnamed;

public final class IntSetterAction implements ObjectCallback {
    public final int index;

    public IntSetterAction(int i) {
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        ((BaseDescriptor) obj).setIndex(this.index);
    }
}
