package unnamed;

/**
 * Moves the player to a programme of its channel (ActionJob kind 11, from the player panel). The
 * switch itself is lost in this copy.
 */
public final class ProgramPlayback {
   private ProgramPlayback() {
   }

   public static void update(AbstractPlayer player, EpgProgram program, boolean fresh) {
      throw new IllegalStateException("ProgramPlayback.update is lost in this copy");
   }
}
