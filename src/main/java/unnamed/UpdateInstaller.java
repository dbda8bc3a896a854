package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The app's own update check and download. Its address, the parsing of the update text and the
 * download are lost in this copy (the texts it compares with are hidden-string tables), so making
 * one, which starts a check, throws; what the callers read and reset is kept here.
 */
public final class UpdateInstaller {
    /** The update-channel preference; UpdateCheckCallback marks a mandatory update in it. */
    public static final ChannelPref channelPrefs = new ChannelPref();
    /** The version the user chose to skip; nothing in this copy writes it. */
    public static final VersionPref skipVersionPrefs = new VersionPref();
    /** Reads the fetched update text into an UpdateInfo; lost in this copy, nothing sets it. */
    public static volatile Function1 ioExecutor;
    /** Picks the download links of an update (UpdateInfo to a List); lost in this copy, nothing sets it. */
    public static volatile Function1 storageGate;
    /** Set while a check runs; cleared when it ends. */
    public static volatile boolean checking;

    public final Activity activity;
    /** Tells "no updates available" when nothing newer is found. */
    public final boolean silentMode;

    public UpdateInstaller(Activity activity, boolean silentMode) {
        this.activity = activity;
        this.silentMode = silentMode;
        throw new IllegalStateException("the update check is lost in this copy");
    }

    /** Ends the running check, so the next one may start. */
    public static void resetCheckFlag() {
        checking = false;
    }

    /** Downloads the update from the index-th of the urls, going on to the next on failure. */
    public final void tryDownloadUrl(List urls, int index, UpdateInfo updateInfo, String path, int currentVersion, Context context) {
        throw new IllegalStateException("the update download is lost in this copy");
    }

    /**
     * The update-channel preference, read under the names its callers use. Where it was stored is
     * lost in this copy; it is kept in memory and starts unset.
     */
    public static final class ChannelPref {
        private volatile String value;

        public String get() {
            return this.value;
        }

        public void set(String value) {
            this.value = value;
        }

        public String getChannel() {
            return this.value;
        }

        public String value() {
            return this.value;
        }
    }

    /** The skipped-version preference; kept in memory, unset. */
    public static final class VersionPref {
        private volatile String value;

        public String read() {
            return this.value;
        }
    }
}
