package com.google.android.material.button;

import android.graphics.drawable.Drawable;

/**
 * Door to MaterialButton's package-private setInternalBackground(Drawable), which the copied
 * MaterialButtonHelper calls with the background it builds.
 */
public final class MaterialButtonBridge {

    private MaterialButtonBridge() {
    }

    /** Sets the button's background without dropping its background tint, as the library's helper does. */
    public static void setInternalBackground(MaterialButton button, Drawable background) {
        button.setInternalBackground(background);
    }
}
