/*
 * Encodes a Boolean by casting the object and passing it to the JSON encoder's fetchCached method;
 * the shared INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;

public final class BooleanEncoder implements ObjectEncoder {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, JsonEncoder jsonEncoder) throws IOException {
        // Any argument that is not a Boolean fails here with ClassCastException.
        Boolean value = (Boolean) obj;
        FallbackEncoder fallbackEncoder = EncoderRegistry.defaultEncoder;
        jsonEncoder.fetchCached(value);
    }
}
