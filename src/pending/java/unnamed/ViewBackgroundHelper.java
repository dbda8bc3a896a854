/*
 * Tracks the tint of one view's background drawable and reapplies it whenever a tint changes. Two
 * tints are stored. One is explicit, set through setBackgroundTintList and setBackgroundTintMode.
 * The other is internal, looked up from the background resource id through the shared tintHelper.
 * applyBackgroundTint prefers a list or mode obtained from the view itself (on API 21, or above 21
 * when an internal tint exists), then the explicit tint, then the internal one. loadFromAttributes
 * reads the starting resource, tint list and tint mode from XML attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewBackgroundHelper {
    /**
     * -1 means no resource. loadFromAttributes and setBackgroundResource set it, and
     * clearBackground resets it.
     */
    public int backgroundResId = -1;
    public zc4 backgroundTint;
    public zc4 internalBackgroundTint;
    public final qc tintHelper;
    /**
     * Reusable holder for the tint obtained from the view. It is reset on each use, so no value
     * carries over between calls.
     */
    public zc4 tmpTint;
    public final View view;

    public ViewBackgroundHelper(View view) {
        this.view = view;
        this.tintHelper = qc.a();
    }

    public final void applyBackgroundTint() {
        View view = this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            int i = Build.VERSION.SDK_INT;
            // Above API 21 this block needs an internal tint, API 21 always enters it, and any
            // lower level never does. For example on API 28 with no internal tint the block is
            // skipped.
            if (i > 21 ? this.internalBackgroundTint != null : i == 21) {
                if (this.tmpTint == null) {
                    this.tmpTint = new zc4();
                }
                zc4 tintInfo = this.tmpTint;
                tintInfo.a = null;
                tintInfo.d = false;
                tintInfo.b = null;
                tintInfo.c = false;
                WeakHashMap<View, lp4> weakHashMap = no4.a_2;
                ColorStateList backgroundTintList = d.c(view);
                if (backgroundTintList != null) {
                    tintInfo.d = true;
                    tintInfo.a = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = d.d(view);
                if (backgroundTintMode != null) {
                    tintInfo.c = true;
                    tintInfo.b = backgroundTintMode;
                }
                // If the view supplied neither a list nor a mode, control falls through to the
                // stored tints.
                if (tintInfo.d || tintInfo.c) {
                    qc.d(background, tintInfo, view.getDrawableState());
                    return;
                }
            }
            // The explicit tint takes priority over the internal one.
            zc4 tintInfo2 = this.backgroundTint;
            if (tintInfo2 != null) {
                qc.d(background, tintInfo2, view.getDrawableState());
                return;
            }
            zc4 tintInfo3 = this.internalBackgroundTint;
            if (tintInfo3 != null) {
                qc.d(background, tintInfo3, view.getDrawableState());
            }
        }
    }

    /**
     * Returns the list last passed to setBackgroundTintList. It is null until either explicit
     * setter has run.
     */
    public final ColorStateList getSupportBackgroundTintList() {
        zc4 tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return tintInfo.a;
        }
        return null;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        zc4 tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return tintInfo.b;
        }
        return null;
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        View view = this.view;
        Context context = view.getContext();
        qc tintManager = this.tintHelper;
        int[] iArr = ce3.y;
        bd4 obtain = bd4.e(context, attributeSet, iArr, i);
        TypedArray typedArray = obtain.b;
        View view2 = this.view;
        no4.p(view2, view2.getContext(), iArr, attributeSet, obtain.b, i);
        try {
            if (typedArray.hasValue(0)) {
                // The resource at attribute index 0 is looked up while holding the tintHelper
                // lock. A non-null result becomes the internal tint, and setting it also reapplies
                // the tint.
                this.backgroundResId = typedArray.getResourceId(0, -1);
                Context context2 = view.getContext();
                int i2 = this.backgroundResId;
                ColorStateList colorStateList;
                synchronized (tintManager) {
                    colorStateList = tintManager.a.i(i2, context2);
                }
                if (colorStateList != null) {
                    setInternalBackgroundTint(colorStateList);
                }
            }
            if (typedArray.hasValue(1)) {
                // Index 1 is passed to the view as its tint list. On API 21 only, a tinted
                // background has its drawable state refreshed if stateful and is then set on the
                // view again.
                d.i(view, obtain.a(1));
                if (Build.VERSION.SDK_INT == 21) {
                    Drawable background = view.getBackground();
                    boolean hasTint;
                    if (d.c(view) != null || d.d(view) != null) {
                        hasTint = true;
                    } else {
                        hasTint = false;
                    }
                    if (background != null && hasTint) {
                        if (background.isStateful()) {
                            background.setState(view.getDrawableState());
                        }
                        view.setBackground(background);
                    }
                }
            }
            if (typedArray.hasValue(2)) {
                // Index 2 is read as an int, defaulting to -1, converted by ec1.c and passed on
                // for the view. On API 21 the same re-set as for index 1 follows.
                d.j(view, ec1.c(typedArray.getInt(2, -1), null));
                if (Build.VERSION.SDK_INT == 21) {
                    Drawable background2 = view.getBackground();
                    boolean hasTint;
                    if (d.c(view) != null || d.d(view) != null) {
                        hasTint = true;
                    } else {
                        hasTint = false;
                    }
                    if (background2 != null && hasTint) {
                        if (background2.isStateful()) {
                            background2.setState(view.getDrawableState());
                        }
                        view.setBackground(background2);
                    }
                }
            }
        } finally {
            // Runs whether or not the reads above throw.
            obtain.f();
        }
    }

    public final void clearBackground() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    public final void setBackgroundResource(int i) {
        this.backgroundResId = i;
        qc tintManager = this.tintHelper;
        ColorStateList colorStateList = null;
        // Without a tintHelper the internal tint is cleared.
        if (tintManager != null) {
            Context context = this.view.getContext();
            synchronized (tintManager) {
                colorStateList = tintManager.a.i(i, context);
            }
        }
        setInternalBackgroundTint(colorStateList);
        applyBackgroundTint();
    }

    public final void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.internalBackgroundTint == null) {
                this.internalBackgroundTint = new zc4();
            }
            zc4 tintInfo = this.internalBackgroundTint;
            tintInfo.a = colorStateList;
            tintInfo.d = true;
        } else {
            this.internalBackgroundTint = null;
        }
        // Every change to the internal tint, clearing included, is applied at once.
        // clearBackground and setBackgroundResource then call applyBackgroundTint a second time.
        applyBackgroundTint();
    }

    public final void setBackgroundTintList(ColorStateList colorStateList) {
        zc4 tintInfo;
        // The explicit holder is created lazily and shared with setBackgroundTintMode, so setting
        // the list keeps any mode already set.
        if (this.backgroundTint == null) {
            this.backgroundTint = new zc4();
        }
        tintInfo = this.backgroundTint;
        tintInfo.a = colorStateList;
        tintInfo.d = true;
        applyBackgroundTint();
    }

    public final void setBackgroundTintMode(PorterDuff.Mode mode) {
        zc4 tintInfo;
        // Shares the holder with setBackgroundTintList, so setting the mode keeps an existing
        // list.
        if (this.backgroundTint == null) {
            this.backgroundTint = new zc4();
        }
        tintInfo = this.backgroundTint;
        tintInfo.b = mode;
        tintInfo.c = true;
        applyBackgroundTint();
    }
}
