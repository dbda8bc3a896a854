/*
 * Message class in the protobuf-lite style: one shared default instance is created and registered
 * with ProtoBase2 when the class loads, and dynamicMethod answers the runtime's requests by
 * number. No method here touches the private fields; their layout is described by the message info
 * that dynamicMethod builds.
 */
package unnamed;

public final class GeneratedMessage2 extends ProtoBase2 implements ApiClientApi {

    private static final GeneratedMessage2 defaultInstance;
    static {
        GeneratedMessage2 instance = new GeneratedMessage2();
        defaultInstance = instance;
        ProtoBase2.registerDefaultInstance(GeneratedMessage2.class, instance);
    }

    // read and written reflectively through the message info
    private boolean active;
    private int bitField0;
    private int count;
    private boolean enabled;
    private boolean expanded;
    private int limit;
    private boolean pinned;
    private boolean visible;

    @Override
    public final Object dynamicMethod(int method, ProtoBase2 arg) {
        // The request number is shifted down by one. Request 1 returns byte 1, 3 builds the
        // message info, 4 a new instance, 5 a builder over the default instance and 6 the default
        // instance itself; 2 and any other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[10];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                objects[6] = EnumVerifiers.DEFAULT;
                objects[7] = "";
                objects[8] = EnumVerifiers.DEFAULT;
                objects[9] = "";
                return new ProtoInfo(GeneratedMessage2.defaultInstance, "", objects);
            case 3:
                return new GeneratedMessage2();
            case 4:
                return new LiteMessageBuilder(GeneratedMessage2.defaultInstance);
            case 5:
                return GeneratedMessage2.defaultInstance;
        }
    }
}
