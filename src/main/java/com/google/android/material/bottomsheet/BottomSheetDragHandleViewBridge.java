package com.google.android.material.bottomsheet;

/**
 * Door to the drag handle's own accessibility action (its lambda in onBottomSheetStateChanged),
 * for the app's merged dispatcher unnamed.SwitchedCallback. The served version has no public member
 * doing this work, so the private expandOrCollapseBottomSheetIfPossible is reached by reflection.
 */
public final class BottomSheetDragHandleViewBridge {
    private BottomSheetDragHandleViewBridge() {
    }

    /** Moves the handle's sheet to its next state; false when the handle has no sheet to move. */
    public static boolean expandOrCollapse(BottomSheetDragHandleView handle) {
        try {
            return (Boolean) unnamed.ReflectiveCall.invoke(BottomSheetDragHandleView.class.getDeclaredMethod("expandOrCollapseBottomSheetIfPossible"), handle);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
