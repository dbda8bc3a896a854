package unnamed;

import com.google.android.datatransport.Transformer;

/**
 * The transformer of the cast sender SDK's log events (SendRequest, transport "CAST_SENDER_SDK"):
 * it turns a log message into the bytes that are sent. The message type and its encoder are not in
 * this copy, so apply throws.
 */
public final class CastLogTransformer implements Transformer<Object, byte[]> {
    public static final CastLogTransformer DEFAULT = new CastLogTransformer();

    private CastLogTransformer() {
    }

    @Override
    public byte[] apply(Object message) {
        throw new IllegalStateException("the cast log message encoder is lost in this copy");
    }
}
