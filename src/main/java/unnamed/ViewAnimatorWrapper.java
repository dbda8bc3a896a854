/*
 * Forwards alpha, translationY, duration, listener and cancel calls to a view's
 * ViewPropertyAnimator while holding the view only weakly, so each call does nothing once the view
 * is collected. View.animate returns the same animator for a view, so settings from separate calls
 * combine.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
  
  public final WeakReference<View> viewRef;
  
  public ViewAnimatorWrapper(View view) {
    viewRef = new WeakReference<>(view);
  }
  
  public final void setAlpha(float a) {
    View view = viewRef.get();
    if (view != null) {
      view.animate().alpha(a);
    }
  }
  
  public final void cancel2() {
    View view = viewRef.get();
    if (view != null) {
      view.animate().cancel();
    }
  }
  
  public final void setDuration2(long duration) {
    View view = viewRef.get();
    if (view != null) {
      view.animate().setDuration(duration);
    }
  }
  
  public final void setListener2(ViewPropertyAnimatorListener listener) {
    View view = viewRef.get();
    if (view != null) {
      if (listener != null) {
        // The listener is adapted through AnimatorListenerBridge together with the view; passing
        // null clears any listener instead.
        view.animate().setListener(new AnimatorListenerBridge(listener, view));
        return;
      }
      view.animate().setListener(null);
    }
  }
  
  public final void setTranslationY(float y) {
    View view = viewRef.get();
    if (view != null) {
      view.animate().translationY(y);
    }
  }
}
