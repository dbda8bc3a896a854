package studio.daldefen.ottnavigator;

/** Classifies a fling on the player surface (GestureListener, VodGestureListener). */
public final class PlayerGestures {
    /** A left swipe goes to the next channel, a right one to the previous, an upward one opens the menu or fullscreen. */
    public enum Swipe {
        NEXT,
        PREVIOUS,
        FULLSCREEN
    }

    private PlayerGestures() {
    }

    /**
     * The swipe from (x1, y1) to (x2, y2), or null. Flings starting within edgeMargin of the left or
     * right edge of a surface width wide are left to the system. A sideways swipe must travel
     * minSideways and be faster sideways than up or down; an upward one must travel minUpwards.
     */
    public static Swipe detectSwipe(float x1, float y1, float x2, float y2, float velocityX, float velocityY,
                                    int width, int edgeMargin, int minSideways, int minUpwards) {
        if (x1 < edgeMargin || x1 > width - edgeMargin) {
            return null;
        }
        float dx = x2 - x1;
        float dy = y2 - y1;
        if (Math.abs(dx) > Math.abs(dy)) {
            if (Math.abs(dx) < minSideways || Math.abs(velocityX) < Math.abs(velocityY)) {
                return null;
            }
            return dx < 0 ? Swipe.NEXT : Swipe.PREVIOUS;
        }
        return -dy >= minUpwards ? Swipe.FULLSCREEN : null;
    }

    /** Player touch gestures are on when the touch_control setting turns them on. */
    public static boolean isEnabled() {
        return unnamed.Settings2.touchControl.get(true);
    }
}
