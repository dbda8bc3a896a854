/*
 * Chooses one view-bridge implementation by Android API level when the class loads, and routes
 * bounds, transition-visibility and transition-alpha calls through it. TRANSLATION_ALPHA exposes
 * transition alpha as a Property, so property animators can read and write it through the same
 * bridge.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public final class ViewUtils {
    public static ViewBridgeBase impl;
    public static final Property TRANSLATION_ALPHA;

    static {
        int apiLevel = Build.VERSION.SDK_INT;
        // Levels are checked from newest down, so API 28 gets TransitionVisibilityCompat, API 22
        // gets ViewPositionBridge and API 21 falls to ViewBridgeBase.
        if(apiLevel >= 29) {
            ViewUtils.impl = new ViewTransitionProxy();
        }
        else if(apiLevel >= 23) {
            ViewUtils.impl = new TransitionVisibilityCompat();
        }
        else if(apiLevel >= 22) {
            ViewUtils.impl = new ViewPositionBridge();
        }
        else {
            ViewUtils.impl = new ViewBridgeBase();
        }
        TRANSLATION_ALPHA = new Property(Float.class, "translationAlpha") {
            @Override  // android.util.Property
            public Object get(Object target) {
                // Reads go through the bridge chosen above, so the behaviour depends on the
                // device's API level.
                return ViewUtils.impl.getTransitionAlpha(((View)target));
            }

            @Override  // android.util.Property
            public void set(Object target, Object value) {
                // The boxed Float is unboxed here, so a null value throws NullPointerException.
                ViewUtils.impl.setTransitionAlpha(((View)target), ((float)(((Float)value))));
            }
        };
        new Property(Rect.class, "clipBounds") {
            @Override  // android.util.Property
            public Object get(Object target) {
                return ((View)target).getClipBounds();
            }

            @Override  // android.util.Property
            public void set(Object target, Object value) {
                ((View)target).setClipBounds(((Rect)value));
            }
        };
    }

    public static void setBounds(View view, int left, int top, int right, int bottom) {
        // Sets all four edges in one bridge call.
        ViewUtils.impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setLayerType(View view, int visibility) {
        // The value goes to the bridge's setTransitionVisibility, not to any layer-type call.
        ViewUtils.impl.setTransitionVisibility(view, visibility);
    }
}
