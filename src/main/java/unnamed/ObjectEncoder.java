package unnamed;

import java.io.IOException;

/** Writes the fields of one class of object into the JSON object the encoder has opened for it. */
public interface ObjectEncoder<T> {
    void encode(T value, JsonEncoder context) throws IOException;
}
