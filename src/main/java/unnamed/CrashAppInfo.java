/*
 * Holds one crash report's app and device facts. Every field is final and set once by the
 * constructor, which takes them in declaration order, so an instance does not change after it is
 * built apart from what its collections hold.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/** The app and device facts a crash report carries; CommonUtils reads and writes it as JSON. */
public final class CrashAppInfo {
    public final String versionName;
    /**
     * versionCode is a long, so codes beyond the int range fit.
     */
    public final long versionCode;
    public final String packageName;
    public final String environment;
    public final String buildUuid;
    public final String sessionUuid;
    public final String device;
    public final String deviceId;
    public final String vendor;
    public final String osVersion;
    public final boolean inBackground;
    public final String connection;
    public final boolean isRooted;
    /**
     * The map and the set are stored as the references passed in, so later changes made through
     * the caller's references show up here.
     */
    public final Map<String, String> properties;
    public final Set<HostedLibraryInfo> hostedLibraries;

    public CrashAppInfo(String versionName, long versionCode, String packageName, String environment, String buildUuid,
                        String sessionUuid, String device, String deviceId, String vendor, String osVersion, boolean inBackground,
                        String connection, boolean isRooted, Map<String, String> properties, Set<HostedLibraryInfo> hostedLibraries) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.environment = environment;
        this.buildUuid = buildUuid;
        this.sessionUuid = sessionUuid;
        this.device = device;
        this.deviceId = deviceId;
        this.vendor = vendor;
        this.osVersion = osVersion;
        this.inBackground = inBackground;
        this.connection = connection;
        this.isRooted = isRooted;
        this.properties = properties;
        this.hostedLibraries = hostedLibraries;
    }
}
