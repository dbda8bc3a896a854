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
    ch2 drawable = behavior.f;
    if (drawable != null) {
      ch2$c state = drawable.c_2;
      if (state.j != elevation) {
        state.j = elevation;
        drawable.g = true;
        drawable.h = true;
        drawable.invalidateSelf();
      }
    }
  }
}
