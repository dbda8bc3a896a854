/*
 * Routes touches on the player overlay to the delegate while the touch-control setting is on.
 * Touches go to the fallback when the setting is off or when there is no delegate.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class FallbackTouchListener implements View.OnTouchListener {
   public final View.OnTouchListener delegate;
   public final View.OnTouchListener fallback;
   public final PlayerLayerOverlayView $overlay;

   public FallbackTouchListener(View.OnTouchListener delegate, View.OnTouchListener fallback, PlayerLayerOverlayView $overlay) {
      this.delegate = delegate;
      this.fallback = fallback;
      this.$overlay = $overlay;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      View.OnTouchListener listener = this.delegate;
      if (listener != null) {
         PlayerState state = this.$overlay.session;
         // the delegate only handles touches while the touch-control option is on (as the VOD
         // player's PlayerGestures reads it)
         if (!Settings2.touchControl.isOn()) {
            listener = null;
         }

         if (listener == null) {
            listener = this.fallback;
         }
      } else {
         listener = this.fallback;
      }

      // The fallback is used whenever the delegate is skipped, so it must not be null.
      return listener.onTouch(v, event);
   }
}
