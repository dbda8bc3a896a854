/*
 * Storage helpers that offer a permission gate for reading external storage and a list of existing
 * candidate directories. checkStoragePermission checks only on versions before Android 10.
 * collectStorageDirs gathers directories through addIfExists, which keeps only non-null paths that
 * exist.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class StorageUtils {

    public static boolean checkStoragePermission(Activity activity) {
        // From Android 10 (API 29) onward no check is made and true is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
            for (String permission : permissions) {
                int granted = SystemServices.checkSelfPermission(activity, permission);
                if (granted != PackageManager.PERMISSION_GRANTED) {
                    // On denial the user is told, the grant is requested with request code 1001,
                    // and false is returned; the answer arrives later in the activity's permission
                    // result callback.
                    UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.error_require_file_permission_grant_and_try_again));
                    ActivityCompat.requestPermissions(activity, permissions, 1001);
                    return false;
                }
            }
        }
        return true;
    }

    public static List collectStorageDirs() {
        // LinkedHashSet keeps insertion order and drops a directory added twice, so the list runs
        // Downloads, then Documents, then the app-specific or root entries.
        LinkedHashSet storageDirs = new LinkedHashSet();
        try {
            Context ctx = App.appContext;
            StorageUtils.addIfExists(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    storageDirs);
            StorageUtils.addIfExists(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    storageDirs);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                StorageUtils.addIfExists(ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), storageDirs);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                StorageUtils.addIfExists(ctx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), storageDirs);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                StorageUtils.addIfExists(Environment.getExternalStorageDirectory(), storageDirs);
            }
        } catch (Exception ex) {
            // A failure is logged, and the directories found before it are still returned.
            Clock.logError(ex, null);
        }
        return CollectionUtils.toList(storageDirs);
    }

    public static void addIfExists(File file, LinkedHashSet result) {
        try {
            boolean exists;
            // Null or missing paths are left out, and any exception thrown by exists() is
            // swallowed.
            if (file != null && file.exists()) {
                exists = true;
            } else {
                exists = false;
            }
            if (exists) {
                result.add(file);
            }
        } catch (Exception e) {

        }
    }

}
