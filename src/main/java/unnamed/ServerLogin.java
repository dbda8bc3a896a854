package unnamed;

/**
 * The stored server login pair (primary: the endpoint value, secondary: the key) that the provider
 * playlist request sends when no playlist is current (DispatchingLambda kind 0). Nothing in this
 * copy stores the pair, so both read null and the callers use their built-in values.
 */
public final class ServerLogin {
   public static final Value primary = new Value();
   public static final Value secondary = new Value();

   private ServerLogin() {
   }

   public static final class Value {
      /** The stored value, or null when none is stored. */
      public final String get() {
         return null;
      }
   }
}
