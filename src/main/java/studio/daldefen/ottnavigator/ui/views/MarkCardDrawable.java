package studio.daldefen.ottnavigator.ui.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A card showing a channel's label in its colours (CardImageCache.ensureMarkCard draws one into a
 * launcher picture). How the card was drawn is lost in this copy: drawing throws.
 */
public final class MarkCardDrawable extends Drawable {
    public final ChannelLabels.CachedLabel label;
    public final MarkColors colors;

    public MarkCardDrawable(ChannelLabels.CachedLabel label, MarkColors colors, float first, float second, float third) {
        this.label = label;
        this.colors = colors;
    }

    @Override
    public void draw(Canvas canvas) {
        throw new IllegalStateException("mark card drawing is lost in this copy");
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
