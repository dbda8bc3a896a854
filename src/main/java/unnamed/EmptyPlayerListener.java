/*
 * No-op EventListener base: subclasses override only the callbacks they need, while attach and
 * detach are final and forward to onAttached and onDetached.
 */
package unnamed;

public class EmptyPlayerListener implements EventListener {
    @Override
    public void onAttached(PlayerSession session) {}

    @Override
    public void onStarted() {}

    @Override
    public void onDetached(PlayerSession session) {}

    @Override
    public void onStopped() {
    }

    @Override
    public void onChanged(PlayerSession session) {
    }

    @Override
    public final void attach(PlayerSession session) {
        onAttached(session);
    }

    @Override
    public final void detach(PlayerSession session) {
        onDetached(session);
    }
}
