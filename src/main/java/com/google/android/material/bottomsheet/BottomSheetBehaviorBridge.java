package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

/** Door to the sheet's background drawable (package-private getMaterialShapeDrawable) for the app's copy of its animator listener. */
public final class BottomSheetBehaviorBridge {
    private BottomSheetBehaviorBridge() {
    }

    /** The sheet's shape drawable, or null when it has none. */
    public static MaterialShapeDrawable getMaterialShapeDrawable(BottomSheetBehavior<?> behavior) {
        return behavior.getMaterialShapeDrawable();
    }
}
