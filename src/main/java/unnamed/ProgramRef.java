package unnamed;

/**
 * A programme picked from a list (search results, guide rows): choosing it switches to the
 * programme's channel and passes the programme on. Refs sort by the programme's start time.
 */
public final class ProgramRef implements Comparable<ProgramRef> {
    public final EpgProgram program;

    public ProgramRef(EpgProgram program) {
        this.program = program;
    }

    @Override
    public final int compareTo(ProgramRef other) {
        return Long.compare(this.program.startTime, other.program.startTime);
    }
}
