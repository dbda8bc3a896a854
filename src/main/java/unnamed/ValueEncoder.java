package unnamed;

import java.io.IOException;

/** Writes one class of object as a single bare JSON value. */
public interface ValueEncoder<T> {
    void encode(T value, JsonEncoder context) throws IOException;
}
