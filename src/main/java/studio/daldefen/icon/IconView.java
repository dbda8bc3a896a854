package studio.daldefen.icon;

import android.content.Context;
import android.util.AttributeSet;

import net.steamcrafted.materialiconlib.MaterialIconView;

import unnamed.IntResult;

/**
 * The app's icon view: an image view that shows one icon of the icon font by its code.
 */
public class IconView extends MaterialIconView {

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the icon of the given code (the name the compiled callers use). */
    public final void setIcon_gaSuzFI(IntResult icon) {
        setIcon(icon.value);
    }
}
