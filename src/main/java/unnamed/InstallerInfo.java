package unnamed;

import android.content.pm.PackageManager;

/** The package that installed an app, or null when it is unknown. */
public final class InstallerInfo {
    private InstallerInfo() {
    }

    public static String getInstallerPackage(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getInstallerPackageName(packageName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
