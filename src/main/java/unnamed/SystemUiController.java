/*
 * Shows and hides system bars and the keyboard by editing the decor view's system UI visibility
 * bits. applyFlags and clearFlags take a mask, test each single bit from 1 to 512, and act only on
 * bits 1, 2 and 8: applyFlags removes visibility bits or focuses a view, and clearFlags adds them
 * or hides the keyboard.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class SystemUiController extends WindowBarController {
    public final Window window;
    public final ImeHelper controller;

    public SystemUiController(Window window, ImeHelper imeController) {
        this.window = window;
        this.controller = imeController;
    }

    @Override
    public final void enterFullscreen() {
        this.window.getDecorView().setTag(356039078, 2);
        removeSystemUiFlags(2048);
        addSystemUiFlags(4096);
    }

    @Override
    public final void applyFlags(int i) {
        // Example: mask 3 handles bit 1 (removes visibility bit 4 and clears window flag 1024) and
        // then bit 2 (removes bit 2); bits other than 1, 2 and 8 are ignored.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            int i3 = i2 & i;
            if (i3 != 0) {
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 == 8) {
                            this.controller.helper.focusView();
                        }
                    } else {
                        removeSystemUiFlags(2);
                    }
                } else {
                    removeSystemUiFlags(4);
                    this.window.clearFlags(1024);
                }
            }
        }
    }

    public final void addSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        // Read-modify-write keeps every other visibility bit as it was.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | i);
    }

    public final void removeSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility((~i) & decorView.getSystemUiVisibility());
    }

    @Override
    public final void clearFlags(int i) {
        int i2 = 1;
        while (i2 <= 512) {
            int i3 = i2 & i;
            if (i3 != 0) {
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 == 8) {
                            this.controller.helper.hideKeyboard();
                        }
                    } else {
                        addSystemUiFlags(2);
                    }
                } else {
                    // Unlike applyFlags, hiding for bit 1 leaves the window flags untouched.
                    addSystemUiFlags(4);
                }
            }
            i2 <<= 1;
        }
    }
}
