package unnamed;

/**
 * A listener of playback and lifecycle events; each event is one call, and a listener overrides the
 * ones it wants.
 */
public interface LifecycleTarget {
    /** The time and place an event refers to. */
    final class TargetBuilder {
    }

    default void onCreate() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    /** Told just before onStart, onStop and onReset (CompositeCallback kinds 5, 8, 10). */
    default void beforeStart() {
    }

    default void onPause() {
    }

    default void beforeStop() {
    }

    default void beforeReset() {
    }

    default void onReset() {
    }

    default void onRestart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onMeasured() {
    }

    default void onReleased() {
    }

    default void onPrepare() {
    }

    default void onPrepared() {
    }

    default void onChanged() {
    }

    default void onFormatChanged() {
    }

    default void onInputFormatChanged() {
    }

    default void onDecoderFormatChanged() {
    }

    default void onStateFlagChanged() {
    }

    default void onCountReported() {
    }

    default void onTransferSampled() {
    }

    default void onErrorReported() {
    }

    default void onEventsFlushed() {
    }

    default void onPrimaryEvent() {
    }

    default void onSecondaryEvent() {
    }

    default void onInitStarted() {
    }

    default void onInitProgress() {
    }

    default void onInitFinished() {
    }

    default void onStatusEvent() {
    }

    default void onDefaultEvent() {
    }
}
