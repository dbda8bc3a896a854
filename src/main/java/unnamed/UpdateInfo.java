package unnamed;

/**
 * The newest release the update check reads from the server's answer: its version code (an update
 * is offered only above the running one; the download file names are built from it) and whether
 * the update is mandatory.
 */
public final class UpdateInfo {
    public final int versionCode;
    public final boolean mandatory;

    public UpdateInfo(int versionCode, boolean mandatory) {
        this.versionCode = versionCode;
        this.mandatory = mandatory;
    }
}
