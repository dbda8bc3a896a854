/*
 * Adapts ProvidersDialog.reloadItems to a no-argument Function0 that triggers the reload and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class RunnableAdapter implements Function0 {
    public final ProvidersDialog target;

    public RunnableAdapter(ProvidersDialog channelInfo2) {
        this.target = channelInfo2;
    }

    @Override
    public final Object invoke() {
        this.target.reloadItems();
        return Unit.INSTANCE;
    }
}
