package unnamed;

/**
 * The protobuf-lite message TransportSender logs, with the sender id it stamps on it. Its other
 * fields and its field layout are lost in this copy (dynamicMethod 3 throws, as for the other cast
 * analytics messages).
 */
public final class SenderMessage extends ProtoBase2 {
    private static final SenderMessage DEFAULT_INSTANCE = new SenderMessage();

    private String senderId = "";

    public static MessageBuilder toBuilder(SenderMessage message) {
        return (MessageBuilder) message.toBuilder();
    }

    public static void setSenderId(SenderMessage message, String senderId) {
        senderId.getClass();
        message.senderId = senderId;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase2 arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                throw new IllegalStateException("the field layout of the sender message is lost in this copy");
            case 3:
                return new SenderMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoBase2.registerDefaultInstance(SenderMessage.class, DEFAULT_INSTANCE);
    }
}
