package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds the VOD player surface's gesture detector and its touch listener from the presenter's
 * callbacks: a single tap, tap-zone key actions on a double tap, a tap intercept (a stopped cast
 * session) and vertical scrolls.
 */
public final class GestureUtils {
    private GestureUtils() {
    }

    /**
     * Bit 8 of defaultsMask drops onDoubleTap (the tap zone's key goes to onAction instead) and bit
     * 64 drops onFling.
     */
    public static GestureDetector createDetector(final Context context, final Function0 onSingleTap,
            final Function1 onAction, Function1 onDoubleTap, final Function0 onTapIntercept,
            final ScrollGestureHandler onScroll, Function1 onFling, int defaultsMask) {
        final Function1 doubleTap = (defaultsMask & 8) != 0 ? null : onDoubleTap;
        final Function1 fling = (defaultsMask & 64) != 0 ? null : onFling;
        return new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onTapIntercept != null && Boolean.TRUE.equals(onTapIntercept.invoke())) {
                    return true;
                }
                if (onSingleTap != null) {
                    onSingleTap.invoke();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTap != null) {
                    return Boolean.TRUE.equals(doubleTap.invoke(e));
                }
                if (onAction == null) {
                    return false;
                }
                // The tap position picks a named zone; a zone with no key leaves the tap unhandled.
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                KeyCode keyCode = TapZones.keyFor(TapZones.zoneAt(e.getX(), e.getY(), metrics.widthPixels, metrics.heightPixels));
                return keyCode != null && Boolean.TRUE.equals(onAction.invoke(keyCode));
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return onScroll != null && e1 != null && onScroll.onScroll(e1, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return fling != null && Boolean.TRUE.equals(fling.invoke(e2));
            }
        });
    }

    /** A touch listener that hands each event to tapHandler first, then to the detector. */
    public static GestureTouchListener createTouchListener(GestureDetector detector, TapHandler tapHandler, LongPressHandler longPress) {
        return new GestureTouchListener(detector, tapHandler, longPress);
    }
}
