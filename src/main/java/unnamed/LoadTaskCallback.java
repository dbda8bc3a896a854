package unnamed;

/**
 * The load of the VOD catalog screen's categories (SortableCatalogScreen.beginLoading), dropped
 * when a newer load took over. Where the categories came from is lost in this copy (nothing builds
 * a VodCategory), so a current load throws.
 */
public final class LoadTaskCallback implements Function0 {
    public final SortableCatalogScreen screen;
    public final int generation;

    public LoadTaskCallback(SortableCatalogScreen screen, int generation) {
        this.screen = screen;
        this.generation = generation;
    }

    @Override
    public final Object invoke() {
        if (this.generation != this.screen.loadGeneration.get()) {
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("catalog category loading is lost in this copy");
    }
}
