/*
 * A Kotlin three-argument function that lays out one child view of a FlowRow. invoke receives the
 * child and its x and y offsets as boxed Integers, places the child at its measured size and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;

import studio.daldefen.ottnavigator.ui.views.FlowRow;

// Places one child of the row; in reverse mode the x offset is measured from the right edge
public final class FlowRowChildLayout
  implements kotlin.jvm.functions.Function3 {
	public FlowRowChildLayout(boolean reverse, int rowWidth, int spacing, FlowRow flowRow) {
		this.reverse = reverse;
      this.rowWidth = rowWidth;
      this.spacing = spacing;
      this.flowRow = flowRow;
	}
	
	
	@Override
	public final Object invoke(Object child, Object xOffset, Object yOffset) {
      int childWidth = ((View)child).getMeasuredWidth();
      int x = (Integer) xOffset;
      int y = (Integer) yOffset;
      var context = this.flowRow;
		var row = context;
      // In reverse mode, take rowWidth 500, spacing 8, right padding 10, x 20 and childWidth 100:
      // left is 500-8-10-20-100 = 362, so the right edge lands at 462. Otherwise left is the left
      // padding plus x.
      int i = (this.reverse ? this.rowWidth - spacing - row.getPaddingRight() - x - childWidth : this.flowRow.getPaddingLeft() + x);
      // Top does not depend on reverse; it is always the top padding plus y.
      int top = this.flowRow.getPaddingTop() + y;
      ((View)child).layout(i, top, i + ((View)child).getMeasuredWidth(), top + ((View)child).getMeasuredHeight());
      return Unit.INSTANCE;
	}
	
	
   public final boolean reverse;
   
   public final int rowWidth;
   
   public final int spacing;
   
   public final FlowRow flowRow;
}
