package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;

public final class SendRequest {
    public final NamedBlob transportContext;
    public final String transportName;
    public final Event<?> event;
    public final Transformer<?, byte[]> transformer;
    public final Encoding encoding;

    public SendRequest(NamedBlob transportContext, Event<?> event, Encoding encoding) {
        Transformer<?, byte[]> defaultTransformer = CastLogTransformer.DEFAULT;
        this.transportContext = transportContext;
        this.transportName = "CAST_SENDER_SDK";
        this.event = event;
        this.transformer = defaultTransformer;
        this.encoding = encoding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SendRequest) {
                SendRequest request = (SendRequest) obj;
                if (!(this.transportContext.equals(request.transportContext) && this.transportName.equals(request.transportName) && this.event.equals(request.event) && this.transformer.equals(request.transformer) && this.encoding.equals(request.encoding))) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((((this.transportContext.hashCode() ^ 1000003) * 1000003 ^ this.transportName.hashCode()) * 1000003 ^ this.event.hashCode()) * 1000003 ^ this.transformer.hashCode()) * 1000003 ^ this.encoding.hashCode();
    }

    @Override
    public final String toString() {
        return "SendRequest{transportContext=" + this.transportContext + ", transportName=" + this.transportName + ", event=" + this.event + ", transformer=" + this.transformer + ", encoding=" + this.encoding + "}";
    }
}
