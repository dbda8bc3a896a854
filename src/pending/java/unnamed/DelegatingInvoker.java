package unnamed;

import kotlin.Unit;

public final class DelegatingInvoker implements Function0 {
    public final ResultCallback4 owner;

    public DelegatingInvoker(ResultCallback4 owner) {
        this.owner = owner;
    }

    /**
     * Runs the owner and always returns Unit.INSTANCE, whatever the owner does.
     */
    @Override
    public final Object invoke() {
        int state = ResultCallback4.STATE;
        this.owner.run();
        return Unit.INSTANCE;
    }
}
