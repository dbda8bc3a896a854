package unnamed;

/** Computes the value ObfuscatedTask kind 28 returns for a held channel; lost in this copy. */
public final class ChannelValueComputer {
   private ChannelValueComputer() {
   }

   public static Object compute(Channel2Holder holder) {
      throw new IllegalStateException("ChannelValueComputer.compute is lost in this copy");
   }
}
