/*
 * FrameLayout that holds a clickable cast icon filling its whole area, but only outside the layout
 * editor and when CastManager reports the feature enabled; otherwise the view stays empty and
 * castButton is null. The shorter constructors pass a default mask to the masked constructor,
 * which substitutes null attributes and a 0 style before delegating to the three-argument one.
 */
package studio.daldefen.ottnavigator.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.UiHelper;

public final class CastProxy extends FrameLayout {
    /**
     * Null when the view is in edit mode or casting is disabled, so callers of getButton must
     * check for null.
     */
    public final MaterialIconView castButton;

    public CastProxy(Context context) {
        // Mask 6 sets bits 2 and 4, so both the attribute set and the style default to null and 0.
        this(context, null, 0, 6, null);
    }

    public CastProxy(Context context, AttributeSet attrs) {
        // Mask 4 sets only bit 4, so the given attributes are kept and only the style defaults to
        // 0.
        this(context, attrs, 0, 4, null);
    }

    public CastProxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MaterialIconView materialIconView = null;
        if (!isInEditMode() && CastManager.isFeatureEnabled()) {
            MaterialIconView castButton = new MaterialIconView(context);
            castButton.setIcon(279);
            castButton.setColor(UiHelper.getCachedColor(R.attr.fg_normal, context));
            castButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            castButton.setClickable(true);
            castButton.setFocusable(false);
            castButton.setContentDescription(context.getString(R.string.send_to_tv));
            materialIconView = castButton;
            this.castButton = castButton;
            // -1 is MATCH_PARENT in both directions, so the icon covers the whole frame.
            addView(materialIconView, new LayoutParams(-1, -1));
        } else {
            this.castButton = null;
        }
    }

    // Bits of mask mark the arguments that fall back to their defaults
    public CastProxy(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Returns null whenever the constructor skipped creating the button.
     */
    public final MaterialIconView getButton() {
        return castButton;
    }
}
