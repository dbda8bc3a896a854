/*
 * Loading this class sets zero and triggers Initializer2.INSTANCE.ensureLoaded.
 */
package unnamed;

public final class InitHolder {
   public static final int zero;

   static {
      zero = 0;
      Initializer2.INSTANCE.ensureLoaded();
   }
}
