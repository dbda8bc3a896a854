package unnamed;

/** Steps through a run of media chunks, giving the time span of the chunk it is on. */
public interface StepCursor {
    /** Moves to the next chunk; false once past the last one. */
    boolean next();

    long getStartTimeUs();

    long getEndTimeUs();
}
