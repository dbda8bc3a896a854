package unnamed;

import java.io.IOException;

/** The encoder used when no class or value encoder is registered for a type: it refuses the value. */
public final class FallbackEncoder implements ObjectEncoder<Object> {
    @Override
    public final void encode(Object value, JsonEncoder context) throws IOException {
        throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
