package unnamed;

/** Applies a track option to the running player (SwitchLambda 15); how is lost in this copy. */
public final class TrackControl {
    public final boolean apply(TrackOption option, int mode) {
        throw new IllegalStateException("TrackControl.apply is lost in this copy");
    }
}
