/*
 * Exposes the shared function that returns System.currentTimeMillis().
 */
package unnamed;

public final class TimeSources {
    public static final CurrentTimeMillisFunction currentTimeMillisFunction = CurrentTimeMillisFunction.INSTANCE;
}
