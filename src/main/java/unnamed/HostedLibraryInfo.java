/*
 * Compares and hashes instances by all four fields. equals and hashCode use the same fields
 * through null-tolerant Objects helpers, so instances that are equal also hash alike and can serve
 * as map keys or set members.
 */
package unnamed;

import java.util.Objects;

/**
 * A library hosted in the app as the app info reports it: package, version, build and environment.
 */
public final class HostedLibraryInfo {
    public final String packageName;
    public final String versionName;
    public final String buildUuid;
    public final String environment;

    public HostedLibraryInfo(String packageName, String versionName, String buildUuid, String environment) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.buildUuid = buildUuid;
        this.environment = environment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HostedLibraryInfo)) {
            return false;
        }
        HostedLibraryInfo info = (HostedLibraryInfo) other;
        // Any field may be null, and two nulls in the same field count as equal.
        return Objects.equals(packageName, info.packageName) && Objects.equals(versionName, info.versionName)
                && Objects.equals(buildUuid, info.buildUuid) && Objects.equals(environment, info.environment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, versionName, buildUuid, environment);
    }
}
