package com.google.android.material.bottomsheet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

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
            Method method = BottomSheetDragHandleView.class.getDeclaredMethod("expandOrCollapseBottomSheetIfPossible");
            method.setAccessible(true);
            return (Boolean) method.invoke(handle);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
