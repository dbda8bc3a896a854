package unnamed;

import java.io.IOException;

/**
 * Where a value encoder writes a plain value (JsonEncoder): a string, or a boolean. Each call gives
 * back the context for the next value.
 */
public interface EncoderValueContext {
    EncoderValueContext fetch(String value) throws IOException;

    EncoderValueContext fetchCached(boolean value) throws IOException;
}
