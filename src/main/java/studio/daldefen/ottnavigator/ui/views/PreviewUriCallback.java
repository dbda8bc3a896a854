/*
 * Stores the received URI as the view's lastPreviewUri, which loadPreview compares against to skip
 * reloading the same preview.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PreviewUriCallback implements Function1<Uri, Unit> {
   public final HudInfoView view;

   public PreviewUriCallback(HudInfoView view) {
      this.view = view;
   }

   @Override
   public final Unit invoke(Uri uri) {
      this.view.lastPreviewUri = uri.toString();
      return Unit.INSTANCE;
   }
}
