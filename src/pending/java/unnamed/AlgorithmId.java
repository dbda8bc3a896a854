package unnamed;

/** A post-quantum scheme's parameter set as KeyWrapper reads it (its key's owner): only its name. */
public final class AlgorithmId {
    public final String id;

    public AlgorithmId(String id) {
        this.id = id;
    }
}
