/*
 * Builds and sends a "hello" request. buildRequest optionally copies the state's params into the
 * URL builder and then wraps the resulting URL with a RequestCustomizer that sees the same state
 * and flag. sendHello fixes the parameter map and adapts the caller's callback into success and
 * error functions for the subclass's sendRequest.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.Map;

import okhttp3.Request;

public abstract class HelloRequestBuilder {

    public static Request buildRequest(HttpUrlBuilder builder, boolean sendResponseHeaders, TransformState extraKt) {
        // without the flag the parameters are added to the URL
        if (!sendResponseHeaders) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) extraKt.params).entrySet()) {
                // addParam takes the entry's value first and its key second.
                builder.addParam((String) e.getValue(), e.getKey());
            }
        }
        // The URL is read after any parameters are added, so it includes them when the flag is
        // false.
        return HttpUtils.INSTANCE.buildRequest(builder.url.toString(), null,
                new RequestCustomizer(extraKt, sendResponseHeaders, 0));
    }

    public abstract void sendRequest(TransformState transform,
                                     Function22<? super Integer, ? super String, Unit> success,
                                     Function1<? super String, Unit> error);

    public void sendHello(RequestCallback callback) {
        // Fixed parameter values; nothing here reads them from the caller.
        Map<String, Object> params = ListUtils.mapOf(
                new Pair3("version", "0"),
                new Pair3("token",   "n"),
                new Pair3("flavor",  "n")
        );
        // The request carries the "hello" name, these params, a null first argument and 5 as its
        // last argument.
        TransformState transform = new TransformState(null, "hello", params, 5);
        // Both lambdas wrap the same callback, so success and error each report back to it.
        Function22<Integer, String, Unit> success = new BiCallbackLambda(8, callback);
        Function1<String, Unit> error = new CallbackLambda(18, callback);
        sendRequest(transform, success, error);
    }
}
