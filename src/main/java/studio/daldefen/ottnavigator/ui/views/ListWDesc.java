/*
 * Lays out a list pane beside one or two description panes by setting LinearLayout weights inside
 * the inflated list_w_desc layout. The constructor decides from the activity's layout and window
 * width whether the list takes the full width. Otherwise it takes the list's share and the split
 * mode from settings. It then shows at most one description pane, one with a weight of at least
 * 30. The getters expose the grid and heading views to callers.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import studio.daldefen.ottnavigator.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Settings;
import unnamed.SettingsDefaults;
import unnamed.UiHelper;

public final class ListWDesc extends FrameLayout {
   public final ShowDescriptionView descLeft;
   public final ShowDescriptionView descRight;
   public final View listHolder;
   public final RecyclerView grid;
   public final View progressArrow;
   public final View listHeading;
   public final View listHeadingLeft;
   public final View listHeadingRight;
   public final TextView listHeadingText;

   public final RecyclerView getGrid() {
      return this.grid;
   }

   public final View getListHeading() {
      return this.listHeading;
   }

   public final View getListHeadingLeft() {
      return this.listHeadingLeft;
   }

   public final View getListHeadingRight() {
      return this.listHeadingRight;
   }

   public final TextView getListHeadingText() {
      return this.listHeadingText;
   }

   public ListWDesc(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      View.inflate(context, R.layout.list_w_desc, this);
      this.descLeft = (ShowDescriptionView) this.findViewById(R.id.item_desc_l);
      this.descRight = (ShowDescriptionView) this.findViewById(R.id.item_desc_r);
      this.listHolder = this.findViewById(R.id.list_holder_int);
      this.grid = (RecyclerView) this.findViewById(R.id.grid);
      this.progressArrow = this.findViewById(R.id.progress_arrow);
      this.listHeading = this.findViewById(R.id.list_holder_heading);
      this.listHeadingLeft = this.findViewById(R.id.list_holder_heading_left);
      this.listHeadingRight = this.findViewById(R.id.list_holder_heading_right);
      this.listHeadingText = (TextView) this.findViewById(R.id.list_holder_heading_text);
      // isCompactTv is true for a compact layout. Outside edit mode with a found activity, it is
      // also true when the frame is neither TV nor low and is of medium size. An overridden size
      // class uses FrameState.DEFAULT.
      Activity activity = UiHelper.findActivity(context);
      boolean isCompactTv;
      if (!UiHelper.isCompactLayout(activity)) {
         if (!this.isInEditMode() && activity != null) {
            boolean overridden = SizeClassHelper.isOverridden();
            FrameSize medium = FrameSize.MEDIUM;
            FrameState frameState;
            if (overridden) {
               frameState = FrameState.DEFAULT;
            } else {
               WindowSizeClass windowSize = SizeClassHelper.computeWindowSize(activity);
               float widthDp = windowSize.widthDp;
               // Width buckets: under 600 dp is COMPACT, 600 to under 840 is MEDIUM, and 840 and
               // above is EXPANDED; for example, 720 dp is MEDIUM.
               frameState = new FrameState(widthDp < 600.0F ? FrameSize.COMPACT : widthDp < 840.0F ? medium : FrameSize.EXPANDED, windowSize.isLow(), false);
            }
            isCompactTv = !frameState.tv && !frameState.low && frameState.size == medium;
         } else {
            isCompactTv = false;
         }
      } else {
         isCompactTv = true;
      }

      // Edit mode gives the list 55%, a compact TV layout gives it the full width, and otherwise
      // the setting decides. A split mode of -1 puts the description on the right only.
      int listPercent = this.isInEditMode() ? 55 : (isCompactTv ? 100 : SettingsDefaults.listPercent.get());
      int splitMode = !this.isInEditMode() && !isCompactTv ? SettingsDefaults.splitMode.get() : -1;
      LinearLayout.LayoutParams lpList = (LinearLayout.LayoutParams) this.listHolder.getLayoutParams();
      LinearLayout.LayoutParams lpLeft = (LinearLayout.LayoutParams) this.descLeft.getLayoutParams();
      LinearLayout.LayoutParams lpRight = (LinearLayout.LayoutParams) this.descRight.getLayoutParams();
      // The weights add up to 100: -1 gives the rest to the right pane, 0 halves it between both
      // sides, and 1 gives it to the left. Any other mode keeps the weights from the layout.
      // Example: listPercent 60 with mode 0 gives 20, 60 and 20.
      switch(splitMode) {
      case -1:
         lpLeft.weight = 0.0F;
         lpRight.weight = 100.0F - (float)listPercent;
         lpList.weight = (float)listPercent;
         break;
      case 0:
         float listPart = (100.0F - (float)listPercent) / 2.0F;
         lpLeft.weight = listPart;
         lpRight.weight = listPart;
         lpList.weight = (float)listPercent;
         break;
      case 1:
         lpLeft.weight = 100.0F - (float)listPercent;
         lpRight.weight = 0.0F;
         lpList.weight = (float)listPercent;
      }

      // A pane is shown only with a weight of at least 30, and the right one is checked first. In
      // the 20/60/20 example both stay hidden, while 60 with mode -1 gives the right pane 40 and
      // shows it. INVISIBLE keeps the weighted space reserved.
      if (!this.isInEditMode() && (!Settings.showDescriptions.get(true) || isCompactTv)) {
         this.descLeft.setVisibility(4);
         this.descRight.setVisibility(4);
      } else if (lpLeft.weight < 30.0F && lpRight.weight < 30.0F) {
         this.descLeft.setVisibility(4);
         this.descRight.setVisibility(4);
      } else if (lpRight.weight >= 30.0F) {
         this.descLeft.setVisibility(4);
         this.descRight.setVisibility(0);
      } else {
         this.descLeft.setVisibility(0);
         this.descRight.setVisibility(4);
      }

      // Writing the params back makes the changed weights take effect.
      this.listHolder.setLayoutParams(lpList);
      this.descLeft.setLayoutParams(lpLeft);
      this.descRight.setLayoutParams(lpRight);
   }

   /**
    * Default-argument bridge: bit 2 of defaultsMask drops attrs and bit 4 zeroes defStyleAttr.
    */
   public ListWDesc(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   public ListWDesc(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
   }

   public ListWDesc(Context context) {
      this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
   }
}
