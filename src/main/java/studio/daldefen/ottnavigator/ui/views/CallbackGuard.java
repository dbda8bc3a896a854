package studio.daldefen.ottnavigator.ui.views;

/**
 * Set while a sheet or key callback runs (each caller saves the previous value, sets it and puts
 * the old value back), so code it starts can tell it runs inside one.
 */
public final class CallbackGuard {
    public static boolean active;

    private CallbackGuard() {
    }
}
