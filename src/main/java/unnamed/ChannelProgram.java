package unnamed;

/** A named entry that opens the channel group of its name (CallbackDispatcher2 kind 2). */
public final class ChannelProgram {
   public final String name;

   public ChannelProgram(String name) {
      this.name = name;
   }

   public final String getName() {
      return this.name;
   }
}
