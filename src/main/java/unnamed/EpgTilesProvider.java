package unnamed;

/**
 * The tiles of an EPG load's report (ProfileLoadTask): the figures of the load the manager ran.
 * Which figures it showed is lost in this copy, so asking for them throws.
 */
public final class EpgTilesProvider implements kotlin.jvm.functions.Function1 {
    public final EpgManager manager;

    public EpgTilesProvider(EpgManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object state) {
        throw new IllegalStateException("EpgTilesProvider is lost in this copy");
    }
}
