package unnamed;

/**
 * A player component that takes messages sent to it by type.
 */
public interface ComponentMessageHandler {
    void handleMessage(int messageType, Object message) throws ConfigException2;
}
