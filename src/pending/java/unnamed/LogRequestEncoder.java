package unnamed;

import java.io.IOException;

public final
class LogRequestEncoder
implements ValueEncoder
{
  public static final FieldKey LOG_REQUEST_DESCRIPTOR;
  static {
    LOG_REQUEST_DESCRIPTOR = FieldKey.of("logRequest");
  }
  public static final
  LogRequestEncoder INSTANCE;
  static {
    LogRequestEncoder e = new LogRequestEncoder();
    INSTANCE = e;
  }

  @Override
  public final void encode(Object value, EncoderContext context) throws IOException
  {
    EntryList request = (EntryList) value;
    FieldKey descriptor = LOG_REQUEST_DESCRIPTOR;
    context.add(descriptor, request.getEntries());
  }
}
