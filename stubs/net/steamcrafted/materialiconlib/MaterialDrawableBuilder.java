// Stand-in for materialiconlib's MaterialDrawableBuilder (net.steamcrafted:materialiconlib), which no registry
// here serves. The real builder draws a Material Design icon from an icon font; this one builds a plain round
// placeholder in the icon's colour and size, like the MaterialIconView stand-in beside it.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class MaterialDrawableBuilder {
    /** The icons of the real library's font; this stand-in draws every one as the same placeholder. */
    public enum IconValue {
    }

    private final Context context;
    private int icon = -1;
    private int color = 0xFFFFFFFF;
    private int sizePx = -1;

    private MaterialDrawableBuilder(Context context) {
        this.context = context;
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    public MaterialDrawableBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public MaterialDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public MaterialDrawableBuilder setSizeDp(int sizeDp) {
        this.sizePx = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        if (sizePx >= 0) {
            drawable.setSize(sizePx, sizePx);
        }
        return drawable;
    }
}
