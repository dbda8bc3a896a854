package unnamed;

/**
 * MessageBase subclass that adds only a constructor forwarding its message.
 */
public final class ProtocolException2 extends MessageBase
{
    public ProtocolException2(String message) {
        super(message);
    }
}
