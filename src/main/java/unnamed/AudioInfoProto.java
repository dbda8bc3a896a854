/*
 * Message type with two string fields whose set state is kept as bits in bitField0; a single
 * default instance, registered when the class loads, backs the builders and the generic operations
 * in dynamicMethod.
 */
package unnamed;

public final class AudioInfoProto extends ProtoBase2 implements ApiClientApi {
   private static final AudioInfoProto DEFAULT_INSTANCE = new AudioInfoProto();
   private int bitField0;
   private String name = "";
   private String description = "";

   @Override
   public final Object dynamicMethod(int method, ProtoBase2 object) {
      // Codes are shifted down by one, so codes 1 to 6 reach cases 0 to 5, and any other code
      // returns null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new AudioInfoProto();
      case 4:
         return new MessageWrapper(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public static MessageWrapper newBuilder() {
      return (MessageWrapper)DEFAULT_INSTANCE.toBuilder();
   }

   public static AudioInfoProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setName(AudioInfoProto builder, String value) {
      // getClass makes a null value fail with NullPointerException before any field changes; bit 1
      // then records that name was set.
      value.getClass();
      builder.bitField0 |= 1;
      builder.name = value;
   }

   public static void setDescription(AudioInfoProto builder, String value) {
      // Same null check as setName; bit 2 records that description was set.
      value.getClass();
      builder.bitField0 |= 2;
      builder.description = value;
   }

   static {
      ProtoBase2.registerDefaultInstance(AudioInfoProto.class, DEFAULT_INSTANCE);
   }
}
