package unnamed;

/**
 * A listener AppStd.registerListeners adds to Listeners.all; it takes part only while enabled.
 */
public abstract class AppListener {
    public boolean enabled;
}
