package unnamed;

/** One entry of a ProgramChoices list: the programme it offers. */
public final class EpgEntry {
   public EpgProgram program;
}
