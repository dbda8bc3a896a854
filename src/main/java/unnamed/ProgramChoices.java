package unnamed;

import java.util.List;

/** The programmes a ProgramPicker offers (LambdaTask kind 0); lost in this copy. */
public final class ProgramChoices {
   public final List<EpgEntry> entries() {
      throw new IllegalStateException("ProgramChoices.entries is lost in this copy");
   }
}
