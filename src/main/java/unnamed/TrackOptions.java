package unnamed;

/** Reads a track option from the text a player option row carries (SwitchLambda 15). */
public final class TrackOptions {
    private TrackOptions() {
    }

    public static TrackOption parse(String value) {
        throw new IllegalStateException("TrackOptions.parse is lost in this copy");
    }
}
