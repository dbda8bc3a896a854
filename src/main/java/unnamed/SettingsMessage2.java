/*
 * Defines a message type with a shared default instance registered with ProtoBase2 at class load.
 * It answers numbered requests through dynamicMethod and keeps a remembered initialization flag.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoBase2 implements ApiClientApi {
   private static final SettingsMessage2 DEFAULT_INSTANCE;
   private int bitField0_;
   private int depth_;
   private int height_;
   private int width_;
   /**
    * Starts at 2 and is returned for code 1; it stays 2 until a code other than 1, 3, 4, 5 or 6
    * stores 1 for a non-null arg or 0 for null.
    */
   private byte memoizedIsInitialized = 2;

   @Override
   public final Object dynamicMethod(int method, ProtoBase2 arg) {
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 2:
            Object[] data = new Object[]{"", "", EnumVerifiers.DEFAULT, "", "", EnumVerifiers.DEFAULT};
            return new ProtoInfo(
               SettingsMessage2.DEFAULT_INSTANCE, "", data
            );
         case 3:
            return new SettingsMessage2();
         case 4:
            return new FallbackApiClient(SettingsMessage2.DEFAULT_INSTANCE);
         case 5:
            return SettingsMessage2.DEFAULT_INSTANCE;
         default:
            // For example, dynamicMethod(2, m) with m non-null stores 1, so a later
            // dynamicMethod(1, null) returns 1.
            this.memoizedIsInitialized = (byte)(arg != null ? 1 : 0);
            return null;
      }
   }

   static {
      SettingsMessage2 instance = new SettingsMessage2();
      DEFAULT_INSTANCE = instance;
      ProtoBase2.registerDefaultInstance(SettingsMessage2.class, instance);
   }
}
