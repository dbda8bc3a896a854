package unnamed;

/**
 * The clean-up run after all playback state is reset (ObfuscatedTask kind 0). What it cleans is
 * lost in this copy.
 */
public final class Cleanup {
   private Cleanup() {
   }

   public static void run() {
      throw new IllegalStateException("Cleanup.run is lost in this copy");
   }
}
