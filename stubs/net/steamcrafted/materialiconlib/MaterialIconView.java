// Stand-in for materialiconlib's MaterialIconView (net.steamcrafted:materialiconlib), which no registry here
// serves. The real view draws a Material Design icon from an icon font; this one shows the icon as a plain
// round placeholder in the icon's colour and size, and keeps the icon code it was given.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {
    private final GradientDrawable placeholder = new GradientDrawable();
    private int icon = -1;

    public MaterialIconView(Context context) {
        this(context, null);
    }

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(0xFFFFFFFF);
        setSizeDp(24);
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        setImageDrawable(placeholder);
    }

    public void setIcon(MaterialDrawableBuilder.IconValue icon) {
        setIcon(icon.ordinal());
    }

    public void setColor(int color) {
        placeholder.setColor(color);
        invalidate();
    }

    public void setSizeDp(int sizeDp) {
        setSizePx((int) (sizeDp * getResources().getDisplayMetrics().density));
    }

    public void setSizeResource(int dimenRes) {
        setSizePx(getResources().getDimensionPixelSize(dimenRes));
    }

    public void setCustomDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    private void setSizePx(int px) {
        placeholder.setSize(px, px);
        setImageDrawable(null);
        if (icon != -1) {
            setImageDrawable(placeholder);
        }
    }
}
