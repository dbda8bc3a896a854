/*
 * Fetches text for one key: builds the URL with LookupUrls from the builder and key, reads it
 * through HttpUtils with the given parameters, and returns what the ReaderTextCallback stored.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;

public final class LookupCallable implements Callable {
    public final int key;
    public final Map params;
    public final HttpUrlBuilder source;

    public LookupCallable(int key, HttpUrlBuilder src, Map params) {
        this.key = key;
        this.params = params;
        this.source = src;
    }

    @Override
    public final Object call() throws java.io.IOException {
        ChannelInfo result = new ChannelInfo();
        // Starting from "" means call returns an empty string when the callback never stores a
        // value.
        result.value = "";
        HttpUtils http = HttpUtils.INSTANCE;
        String url = LookupUrls.urlFor(source, key);
        ReaderTextCallback action = new ReaderTextCallback(result, 1);
        http.fetchReader(url, params, action);
        return (String) result.value;
    }
}
