package unnamed;

import coil.intercept.Interceptor;
import coil.request.ImageRequest;
import kotlin.coroutines.Continuation;

public final class FileUrlInterceptor implements Interceptor {
    @Override
    public final Object intercept(Interceptor.Chain chain, Continuation continuation) {
        ImageRequest request3 = chain.getRequest();
        Object obj = request3.getData();
        if (obj instanceof String && kotlin.text.StringsKt.startsWith((String) obj, "file://", false)) {
            if (kotlin.text.StringsKt.contains((CharSequence) obj, "", false)) {
                Clock.post(new IndexedTask(10, obj));
            }
        }
        return chain.proceed(request3, continuation);
    }
}
