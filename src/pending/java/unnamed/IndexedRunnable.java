package unnamed;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The argument order (index, kind, target) differs from the field order.
     */
    public IndexedRunnable(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        // Kind 0 forwards the index to the date picker target. Any other kind treats target as a
        // SessionCallback and ends its session.
        switch (this.kind) {
            case 0:
                ((androidx.recyclerview.widget.RecyclerView) this.target).smoothScrollToPosition(this.index);
                break;
            default:
                SessionCallback callback = (SessionCallback) this.target;
                int index = this.index;
                CastConnection connection = callback.session;
                // Connection fields are reset before any listener is told, so listeners observe
                // the cleared session.
                connection.pendingRequestId = -1;
                connection.pendingSequence = -1;
                connection.applicationId = null;
                connection.sessionId = null;
                connection.volume = 0.0;
                connection.cancelPending();
                connection.muted = false;
                connection.metadata = null;
                CastConnection current = callback.session;
                current.state = 1;
                // Listeners are notified while the list's lock is held.
                synchronized (current.listeners) {
                    for (ConnectionListener listener : callback.session.listeners) {
                        listener.onConnectionEnded(index);
                    }
                }
                // Notifications about the state change and status go out only after every listener
                // has handled onConnectionEnded.
                callback.session.notifyStateChanged();
                CastConnection latest = callback.session;
                latest.updateStatus(latest.status);
                break;
        }
    }
}
