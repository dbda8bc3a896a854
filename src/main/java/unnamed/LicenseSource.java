package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Lazy data source factory for the key and license requests of a stream: with license headers of
 * its own ("http-hm") a factory with those headers and the user agent they resolve to, else the
 * stream's own HTTP factory.
 */
public final class LicenseSource implements Function0 {
    public final Map headers;
    public final StreamProvider provider;
    public final String userAgent;
    public final Channel2 channel;
    public final Logger5 httpFactory;
    public final Context context;
    public final Logger5 listener;

    public LicenseSource(Map headers, StreamProvider provider, String userAgent, Channel2 channel, Logger5 httpFactory, Context context, Logger5 listener) {
        this.headers = headers;
        this.provider = provider;
        this.userAgent = userAgent;
        this.channel = channel;
        this.httpFactory = httpFactory;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        if (headers == null) {
            return httpFactory.getValue();
        }
        String agent = UserAgents.resolve(provider, userAgent, headers, channel, "ExoPlayerLib/2.15.1");
        return MediaSourceBuilder.createDataSourceFactory(context, listener, headers, agent);
    }
}
