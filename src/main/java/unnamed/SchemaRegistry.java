package unnamed;

/**
 * The message schemas by class (as protobuf's Protobuf registry). The messages' field layouts are
 * hidden in this copy (their dynamicMethod 3 throws), so no schema can be made.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry instance = new SchemaRegistry();

    public final MessageSchema schemaFor(Class<?> messageClass) {
        throw new IllegalStateException("the message schema of " + messageClass.getName() + " is lost in this copy");
    }
}
