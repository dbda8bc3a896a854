package unnamed;

import android.content.Context;

import coil.Coil;
import coil.request.ImageRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads a launcher card's picture with the app's image loader (CardImageCache.ensureThumbnail
 * runs it blocking): the loader's result for the request.
 */
public final class LauncherArtLogoCoroutine implements Function2<Object, Continuation<Object>, Object> {
    public final Context context;
    public final ImageRequest request;

    public LauncherArtLogoCoroutine(Context context, ImageRequest request, Continuation<Object> completion) {
        this.context = context;
        this.request = request;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return Coil.imageLoader(this.context).execute(this.request, continuation);
    }
}
