package com.google.android.material.sidesheet;

import java.lang.reflect.Field;

/**
 * Bridge for ActionRunnable3 kind 9: the side sheet's settle step is the library's own lambda in
 * SideSheetBehavior.StateSettlingTracker (package-private class, private runnable field
 * continueSettlingRunnable in material 1.12.0), reached here by reflection.
 */
public final class SideSheetSettleBridge {
    private SideSheetSettleBridge() {
    }

    public static void continueSettling(Object tracker) {
        try {
            Field field = tracker.getClass().getDeclaredField("continueSettlingRunnable");
            field.setAccessible(true);
            ((Runnable) field.get(tracker)).run();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
