package unnamed;

/**
 * The session meaning that the lost cases gave the name Base64Codec: two process-wide flags
 * (active gates a launcher-button check in SettingsLambda2 kind 11, p a settings row in
 * SettingsValueFunction kind 26) and a session object that SettingsEntryProvider kinds 0 and 4
 * reset and finish. Nothing in this copy sets the flags or builds the object; its work is lost,
 * so reset and finish throw.
 */
public final class SessionCodec {
    public static volatile boolean active;
    public static volatile boolean p;

    public void reset() {
        throw new IllegalStateException("SessionCodec.reset is lost in this copy");
    }

    public void finish() {
        throw new IllegalStateException("SessionCodec.finish is lost in this copy");
    }
}
