package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the guide of one chunk of channels through the provider's API (ActionTask5, when the provider allows
 * parallel connections and the parallel guide load is on): the same provider call the one-connection path
 * makes, for the chunk handed in. Nothing is loaded for an account that is not active.
 */
public final class EpgChunkLoader implements Function1 {
    public final EpgLoader loader;
    public final Account2 account;
    public final EpgSource source;
    public final EpgManager manager;

    public EpgChunkLoader(EpgLoader loader, Account2 account, EpgSource source, EpgManager manager) {
        this.loader = loader;
        this.account = account;
        this.source = source;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object chunk) {
        if (this.account.active) {
            LoadTracker tracker = new LoadTracker(this.manager, this.source);
            this.account.provider.onCategory((List) chunk, this.manager, tracker);
            // The chunk's programmes are written to the store, as EpgLoader.loadSource finishes its writer.
            tracker.finish();
        }
        return Unit.INSTANCE;
    }
}
