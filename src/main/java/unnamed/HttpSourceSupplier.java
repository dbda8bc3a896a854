package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Lazy data source factory of a stream: its request headers and user agent, over HTTP. */
public final class HttpSourceSupplier implements Function0 {
    public final Map headers;
    public final String userAgent;
    public final Context context;
    public final Logger5 listener;

    public HttpSourceSupplier(Map headers, String userAgent, Context context, Logger5 listener) {
        this.headers = headers;
        this.userAgent = userAgent;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        return MediaSourceBuilder.createDataSourceFactory(context, listener, headers, userAgent);
    }
}
