/*
 * Adapts TaskHost.run to a Function0: each invoke runs the owner once and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DelegatingInvoker implements Function0 {
    public final TaskHost owner;

    public DelegatingInvoker(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.run();
        return Unit.INSTANCE;
    }
}
