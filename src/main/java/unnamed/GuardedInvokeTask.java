/*
 * Delivers a Channel2 to the GuideCache listener later, but only if no newer request has been
 * counted since the task was created.
 */
package unnamed;

public final class GuardedInvokeTask implements Runnable {
    public final int expectedToken;
    public final GuideCache owner;
    public final Channel2 payload;

    public GuardedInvokeTask(int expectedToken, GuideCache owner, Channel2 payload) {
        this.expectedToken = expectedToken;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        GuideCache guide = this.owner;
        try {
            // expectedToken is the counter value captured when the task was made; any later
            // increment makes it stale and the task does nothing. Listener exceptions are logged
            // with Clock.error rather than escaping run.
            if (this.expectedToken != guide.requestCounter.get()) {
                return;
            }
            kotlin.jvm.functions.Function1 captured = guide.listener;
            if (captured != null) {
                captured.invoke(this.payload);
            }
        } catch (Exception e) {
            Logger5 lazy2 = Clock.clock;
            Clock.error(e, null);
        }
    }
}
