/*
 * Coil request listener that completes a two-view image swap once the new image has loaded. An
 * error reports the original uri to errorCallback regardless of tag. A success applies only while
 * tagView still carries expectedTag; it then hides fadeOutView, shows fadeInView and reports
 * requestUri to successCallback.
 */
package unnamed;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import android.net.Uri;
import android.widget.ImageView;

import studio.daldefen.ottnavigator.ui.views.PreviewLoadedCallback;
import studio.daldefen.ottnavigator.ui.views.PreviewUriCallback;

public final class SwapImageCallback implements ImageRequest.Listener {
  public final PreviewLoadedCallback errorCallback;
  public final ImageView tagView;
  public final ImageView fadeOutView;
  public final ImageView fadeInView;
  public final PreviewUriCallback successCallback;
  public final int expectedTag;
  public final Uri uri;
  public final Uri requestUri;

  public SwapImageCallback(PreviewLoadedCallback errorCallback, Uri uri, ImageView tagView, int expectedTag, ImageView fadeOutView, ImageView fadeInView, PreviewUriCallback successCallback, Uri uri2) {
    this.errorCallback = errorCallback;
    this.uri = uri;
    this.tagView = tagView;
    this.expectedTag = expectedTag;
    this.fadeOutView = fadeOutView;
    this.fadeInView = fadeInView;
    this.successCallback = successCallback;
    this.requestUri = uri2;
  }

  @Override
  public final void onError(ImageRequest request, ErrorResult result) {
    this.errorCallback.invoke(this.uri);
  }

  @Override
  public final void onSuccess(ImageRequest request, SuccessResult result) {
    ImageView tagged = this.tagView;
    // Ignore results for a view that has since been bound to another item.
    if (!ObjectUtils.areEqual(tagged.getTag(), this.expectedTag)) {
      return;
    }
    // The alpha change is immediate; no animation runs here.
    this.fadeOutView.setAlpha(0.0f);
    this.fadeInView.setAlpha(1.0f);
    this.successCallback.invoke(this.requestUri);
  }
}
