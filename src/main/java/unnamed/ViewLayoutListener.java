/*
 * Receives a view's four edges, flags and an int array on layout.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutListener extends NestedScrollCallback {
   void onViewLayout(View view, int left, int top, int right, int bottom, int flags, int[] metadata);
}
