package unnamed;

import coil.request.ImageRequest;

public final class FileUrlInterceptor implements RequestInterceptor {
    @Override
    public final Object intercept(sg3 chain, yd0 continuation) {
        ImageRequest request3 = chain.request;
        Object obj = request3.data;
        if (obj instanceof String && c74.s0((String) obj, "file://", false)) {
            if (e74.u0((CharSequence) obj, "", false)) {
                Clock.post(new IndexedTask(10, obj));
            }
        }
        return chain.proceed(request3, (ae0) continuation);
    }
}
