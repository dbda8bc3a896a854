package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final BottomSheetBehavior behavior;

  public BottomSheetAnimationListener(BottomSheetBehavior bottomSheetBehavior) {
    behavior = bottomSheetBehavior;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    float elevation = (Float) animation.getAnimatedValue();
    com.google.android.material.shape.MaterialShapeDrawable drawable = com.google.android.material.bottomsheet.BottomSheetBehaviorBridge.getMaterialShapeDrawable(behavior);
    if (drawable != null) {
      // The copy had setInterpolation inlined: a changed value is stored, the path marked dirty and the drawable redrawn.
      drawable.setInterpolation(elevation);
    }
  }
}
