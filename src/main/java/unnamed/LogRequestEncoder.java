/*
 * A singleton Firebase ObjectEncoder that writes an EntryList's log requests as the single field
 * logRequest.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final
class LogRequestEncoder
implements ObjectEncoder<Object>
{
  public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR;
  static {
    LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");
  }
  public static final
  LogRequestEncoder INSTANCE;
  static {
    LogRequestEncoder e = new LogRequestEncoder();
    INSTANCE = e;
  }

  @Override
  public final void encode(Object value, ObjectEncoderContext context) throws IOException
  {
    // Values of any other type cause a ClassCastException, so only EntryList instances can be
    // encoded.
    EntryList request = (EntryList) value;
    FieldDescriptor descriptor = LOG_REQUEST_DESCRIPTOR;
    context.add(descriptor, request.getLogRequests());
  }
}
