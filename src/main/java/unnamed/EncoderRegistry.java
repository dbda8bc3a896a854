package unnamed;

/**
 * The JSON encoder's shared defaults (BooleanEncoder reads it first, as its class set-up): the
 * encoder used when no encoder is registered for a type.
 */
public final class EncoderRegistry {
    public static final FallbackEncoder defaultEncoder = new FallbackEncoder();

    private EncoderRegistry() {
    }
}
