// Stand-in for ExoPlayer's OkHttpDataSource.Factory (extension-okhttp), which is not served: it takes
// the OkHttp call factory but opens connections through ExoPlayer's DefaultHttpDataSource, with the
// same user agent, request headers and transfer listener.
package unnamed;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

import okhttp3.Call;

public final class OkHttpSourceFactory implements HttpDataSource.Factory {
    public final Call.Factory callFactory;
    public final HttpDataSource.RequestProperties requestHeaders = new HttpDataSource.RequestProperties();
    public String userAgent;
    public TransferListener transferListener;

    public OkHttpSourceFactory(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public HttpDataSource createDataSource() {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(this.userAgent)
                .setAllowCrossProtocolRedirects(true)
                .setTransferListener(this.transferListener);
        factory.setDefaultRequestProperties(this.requestHeaders.getSnapshot());
        return factory.createDataSource();
    }

    @Override
    public HttpDataSource.RequestProperties getDefaultRequestProperties() {
        return this.requestHeaders;
    }

    @Override
    public HttpDataSource.Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        this.requestHeaders.clearAndSet(defaultRequestProperties);
        return this;
    }
}
