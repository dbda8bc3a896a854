package unnamed;

/** A programme picked in a channel list; fromUser is false when the list picked it itself. */
public final class ProgramSelection {
    public final EpgProgram program;
    public final boolean fromUser;

    public ProgramSelection(EpgProgram program, boolean fromUser) {
        this.program = program;
        this.fromUser = fromUser;
    }
}
