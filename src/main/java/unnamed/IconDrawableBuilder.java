package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds the drawable of one icon code in a colour and size (dp). The icon font is not part of
 * this build, so the icon is drawn as a round mark of that colour and size.
 */
public final class IconDrawableBuilder {
    public final Context context;
    public int icon = -1;
    public int color = 0xFF000000;
    public int sizeDp = 24;

    public IconDrawableBuilder(Context context) {
        this.context = context;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setSize(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    public final Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        int px = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        drawable.setSize(px, px);
        return drawable;
    }
}
