package unnamed;

import kotlin.Unit;

/**
 * Closing of the add-provider flow's list of provider kinds (TaskInvoker2 kind 0), by kind. Kind 0: the
 * accounts list stays open under it; nothing in this copy shows more work, so it does nothing (it runs each
 * time the list closes). Other kinds throw.
 */
public final class ProviderListCallback implements Function0 {
    public final ActionHandler3 handler;
    public final int kind;

    public ProviderListCallback(ActionHandler3 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
