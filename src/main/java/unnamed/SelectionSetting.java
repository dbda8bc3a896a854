package unnamed;

/** A stored choice written by a selection entry (DispatchingAction2 kind 9); its key and store are lost in this copy. */
public final class SelectionSetting {
    public final void set(Object value, boolean notify) {
        throw new IllegalStateException("SelectionSetting.set is lost in this copy");
    }
}
