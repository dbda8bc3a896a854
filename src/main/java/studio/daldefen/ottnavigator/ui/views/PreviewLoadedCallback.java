/*
 * Callback given to swapImagesOnLoaded by HudInfoView.loadPreview; it ignores the URI, stores
 * FALSE under the channel id in CatchupUrlBuilder.unavailableChannels and hides the view's
 * previews.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.net.Uri;

import unnamed.CatchupUrlBuilder;
import unnamed.Channel2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PreviewLoadedCallback implements Function1<Uri, Unit> {
   public final Channel2 channel;
   public final HudInfoView view;

   public PreviewLoadedCallback(Channel2 channel, HudInfoView view) {
      this.channel = channel;
      this.view = view;
   }

   @Override
   public final Unit invoke(Uri uri) {
      CatchupUrlBuilder.unavailableChannels.put(this.channel.id, Boolean.FALSE);
      this.view.hidePreviews();
      return Unit.INSTANCE;
   }
}
