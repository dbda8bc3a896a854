/*
 * Coroutine body that starts loading uri into imageView through the shared Coil ImageLoader and
 * lets SwapImageCallback do the swap when the load ends. create copies the captured views,
 * callbacks and tag into a fresh instance for each run. invoke builds that instance and runs
 * invokeSuspend, which enqueues the request and returns at once without waiting for the image.
 */
package unnamed;

import kotlin.Unit;

import coil.request.ImageRequest;
import coil.ImageLoader;
import android.net.Uri;
import android.widget.ImageView;

import studio.daldefen.ottnavigator.ui.views.PreviewLoadedCallback;
import studio.daldefen.ottnavigator.ui.views.PreviewUriCallback;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "studio.daldefen.ottnavigator.utils.AnimUtils$swapImagesOnLoaded$1", f = "AnimUtils.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SwapImagesOnLoaded extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function22<Object, Object, Object> {
  public final int expectedTag;
  public final ImageView fadeOutView;
  public final ImageView tagView;
  public final ImageView imageView;
  public final PreviewLoadedCallback errorCallback;
  public final PreviewUriCallback successCallback;
  public final Uri uri;

  public SwapImagesOnLoaded(ImageView imageView, Uri uri, PreviewLoadedCallback errorCallback, ImageView tagView, int expectedTag, ImageView fadeOutView, PreviewUriCallback successCallback, kotlin.coroutines.Continuation continuation2) {
    super(2, continuation2);
    this.imageView = imageView;
    this.uri = uri;
    this.errorCallback = errorCallback;
    this.tagView = tagView;
    this.expectedTag = expectedTag;
    this.fadeOutView = fadeOutView;
    this.successCallback = successCallback;
  }

  @Override
  public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
    return (kotlin.coroutines.Continuation) new SwapImagesOnLoaded(imageView, uri, errorCallback, tagView, expectedTag, fadeOutView, successCallback, continuation2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SwapImagesOnLoaded) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the coroutine was resumed with a failure, before any request is built.
    ResultChecks.throwOnFailure(obj);
    ImageView view = imageView;
    ImageLoader imageLoader = ImageLoaderHolder.get(view.getContext());
    ImageRequest.Builder request = new ImageRequest.Builder(view.getContext());
    request.data(uri);
    request.target(view);
    // Crossfade is off because the visible change comes from the alpha swap in SwapImageCallback.
    request.crossfade(false);
    // imageView doubles as the view faded in, and uri is passed both as the value reported on
    // error and as the URI reported on success.
    request.listener(new SwapImageCallback(errorCallback, uri, tagView, expectedTag, fadeOutView, view, successCallback, uri));
    imageLoader.enqueue(request.build());
    return Unit.INSTANCE;
  }
}
