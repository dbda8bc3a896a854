package unnamed;

/**
 * When the app went to the background, read and cleared by the resume handler (SettingsLambda
 * kind 14): after a stay longer than resetDelay the session channel list drops its removable ids.
 * Nothing in this copy sets backgroundSince, so the check never runs.
 */
public final class LaunchState {
    public static volatile long backgroundSince;
    /** How long a background stay may last before the reset, in ms; its value is lost in this copy. */
    public static volatile long resetDelay;

    private LaunchState() {
    }
}
