/*
 * Watches a view tree's touch mode and, when touch mode turns off, posts a FocusTask for the host
 * fragment and the view to that view's queue.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class TouchModeListener2 implements ViewTreeObserver.OnTouchModeChangeListener {
   public final View view;
   public final VodLibraryFragment host;

   public TouchModeListener2(VodLibraryFragment host, View view) {
      this.view = view;
      this.host = host;
   }

   @Override
   public final void onTouchModeChanged(boolean touchMode) {
      if (!touchMode) {
    	  VodLibraryFragment host = this.host;
    	  View view = this.view;
    	  // Posting runs the FocusTask on a later pass of the view's queue, not inside this
    	  // listener callback.
    	  view.post(new FocusTask(host, view, 4));
      }
   }
}
