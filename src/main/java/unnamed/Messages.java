package unnamed;

/**
 * A table of hidden strings (CallbackDispatcher2 kind 2 reads entry 2, a screen title). The table
 * and its key are not in this copy; reading it throws.
 */
public final class Messages {
   private Messages() {
   }

   public static String get(int index) {
      throw new IllegalStateException("the hidden string table Messages is not in this copy");
   }
}
