package unnamed;

/**
 * Sends an event with code {@code 1026} carrying {@code type} and
 * {@code sequence} to the session.
 */
public final class DeferredSendTask implements Runnable {

    public final HandlerDispatcher source;
    public final long sequence;
    public final int type;

    public DeferredSendTask(int type, long sequence, HandlerDispatcher source) {
        this.source = source;
        this.sequence = sequence;
        this.type = type;
    }

    @Override
    public final void run() {
        RendererEventListener rendererEventListener = this.source.listener;
        Session session = rendererEventListener.outer.session;
        LifecycleTarget.TargetBuilder targetBuilder = session.createTarget(session.state.current);
        ActionDispatcher4 data = new ActionDispatcher4(type, sequence, targetBuilder);
        session.send(targetBuilder, 1026, data);
    }
}
