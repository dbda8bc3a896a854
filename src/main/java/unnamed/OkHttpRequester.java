/*
 * Sends one request asynchronously through the shared OkHttpClient. The URL is the host plus the
 * base path, then the optional viewMatrix segment, then the projMatrix segment. HelloCallback
 * carries both callbacks, so sendRequest returns before any response.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OkHttpRequester extends HelloRequestBuilder {
    @Override
    public final void sendRequest(TransformState transformState, Function22<? super Integer, ? super String, Unit> onSuccess, Function1<? super String, Unit> onFailure) {
        HttpUrlBuilder.Companion companion = HttpUrlBuilder.Companion;
        // The host and the base path are hidden strings (HostTable, PathConfig): no data in this copy.
        HttpUrlBuilder builder = companion.of(HostTable.value(4));
        HttpUrlBuilder.appendPath(builder, PathConfig.value(2));
        // When viewMatrix is null, only the projMatrix segment follows the base path.
        String prefix = (String) transformState.viewMatrix;
        if (prefix != null) {
            HttpUrlBuilder.addSegment(builder, prefix);
        }
        HttpUrlBuilder.addSegment(builder, (String) transformState.projMatrix);
        Request buildRequest = HelloRequestBuilder.buildRequest(builder, transformState.enabled, transformState);
        ((OkHttpClient) HttpUtils.lazyClient.getValue()).newCall(buildRequest).enqueue(new HelloCallback(onSuccess, this, onFailure));
    }
}
