package unnamed;

/** Settings of casting from the player screen. */
public final class CastSettings {
    /** The audio track index sent with the cast media (TrackUtils.parseTrackIndex form); empty for none. */
    public static final Settings2<String> audioTrack = new Settings2<>("cast_audio_track", "");
    /** The subtitle track index sent with the cast media (same form); empty for none. */
    public static final Settings2<String> subtitleTrack = new Settings2<>("cast_subtitle_track", "");
}
