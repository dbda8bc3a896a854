package studio.daldefen.ottnavigator.ui.views;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets for the touch layouts, which draw edge to edge: the parts of the window the
 * content keeps clear of.
 */
public final class ViewFactory {
    public static final ViewFactory INSTANCE = new ViewFactory();
    public static final ViewFactory instance = INSTANCE;

    private ViewFactory() {
    }

    /**
     * The system bars and, unless ignoreCutout, the display cutout; the on-screen keyboard too
     * unless ignoreIme. The bits of mask are the defaults callers filled in; they are not read.
     */
    public static Insets insetsOf(WindowInsetsCompat insets, boolean ignoreCutout, boolean ignoreIme, int mask) {
        int types = WindowInsetsCompat.Type.systemBars();
        if (!ignoreCutout) {
            types |= WindowInsetsCompat.Type.displayCutout();
        }
        if (!ignoreIme) {
            types |= WindowInsetsCompat.Type.ime();
        }
        return insets.getInsets(types);
    }
}
