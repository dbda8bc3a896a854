/*
 * Callback for encoding one described field, taking either an object or a long value.
 */
package unnamed;

import java.io.IOException;

public interface FieldParser {
    JsonEncoder parseField(FieldDescriptor fieldDescriptor, Object obj) throws IOException;
    JsonEncoder parseLongField(FieldDescriptor fieldDescriptor, long j) throws IOException;
}
