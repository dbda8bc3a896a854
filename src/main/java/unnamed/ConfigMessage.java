/*
 * Defines a message type whose shared default instance is created and registered with ProtoBase2
 * when the class loads. dynamicMethod answers numbered requests with a fixed init flag of 1, a
 * ProtoInfo describing the fields, a new instance, an ApiClientWrapper, or the default instance.
 */
package unnamed;

public final class ConfigMessage extends ProtoBase2 implements ApiClientApi {
   private static final ConfigMessage DEFAULT_INSTANCE;
   private int bitField0_;
   private int version_;
   private int flags_;
   private ProtoDataMessage data_;

   @Override
   public final Object dynamicMethod(int method, ProtoBase2 arg) {
      // Codes 1, 3, 4, 5 and 6 are handled; any other code, including 2, returns null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] data = new Object[]{"", "", EnumVerifiers.DEFAULT, "", ""};
            return new ProtoInfo(
               ConfigMessage.DEFAULT_INSTANCE, "", data
            );
         case 3:
            return new ConfigMessage();
         case 4:
            return new ApiClientWrapper(ConfigMessage.DEFAULT_INSTANCE);
         case 5:
            return ConfigMessage.DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   static {
      ConfigMessage instance = new ConfigMessage();
      DEFAULT_INSTANCE = instance;
      ProtoBase2.registerDefaultInstance(ConfigMessage.class, instance);
   }
}
