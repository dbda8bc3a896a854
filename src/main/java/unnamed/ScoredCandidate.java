package unnamed;

/** A continue-watching candidate with its rank: last use times 100000 plus its history index. */
public final class ScoredCandidate {
    public final ResultCandidate candidate;
    public final long score;

    public ScoredCandidate(ResultCandidate candidate, long score) {
        this.candidate = candidate;
        this.score = score;
    }
}
