package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Asks for a programme; onProgram gets the one chosen, or null (LambdaTask kind 0). */
public final class ProgramPicker {
   public Function1<EpgProgram, Unit> onProgram;
}
