package unnamed;

/** The search generation a search started with; it is stale once a newer search has begun. */
public final class GenerationToken {
    public final int generation;

    public GenerationToken(int generation) {
        this.generation = generation;
    }

    public final boolean isCurrent() {
        return this.generation == Analytics3.searchGeneration.get();
    }
}
