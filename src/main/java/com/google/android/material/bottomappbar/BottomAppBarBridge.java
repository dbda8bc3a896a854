package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import unnamed.ReflectiveCall;

/**
 * Bridge for the copied BottomAppBar menu-move helpers (BottomAppBarAnimListener,
 * BottomAppBarTranslation): getActionMenuViewTranslationX is protected (reached from this
 * package), translateActionMenuView(ActionMenuView, int, boolean) is private in material 1.12.0
 * and is reached by reflection.
 */
public final class BottomAppBarBridge {
    private BottomAppBarBridge() {
    }

    public static void translateActionMenuView(BottomAppBar bar, ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        try {
            ReflectiveCall.invoke(BottomAppBar.class.getDeclaredMethod("translateActionMenuView", ActionMenuView.class, int.class, boolean.class),
                    bar, menuView, fabAlignmentMode, fabAttached);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getActionMenuViewTranslationX(BottomAppBar bar, ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        return bar.getActionMenuViewTranslationX(menuView, fabAlignmentMode, fabAttached);
    }
}
