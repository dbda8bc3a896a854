package unnamed;

/** Seeking without the seek bar and its time labels (HudInfoView.isSeekAllowed). */
public final class QuietMode {
    public static final Settings2<Boolean> quietSeek = new Settings2<>("quiet_seek", Boolean.FALSE);

    public static boolean isQuiet() {
        return quietSeek.getBoolean(true);
    }
}
