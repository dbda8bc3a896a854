/*
 * Dialog helpers for choosing where files are read from. showStoragePicker builds a list titled
 * with the cfg_ch_icons_dir string and shows the current storage setting as its subtitle. It
 * offers app storage, a downloads entry from API 29 and a device directory browser below API 30,
 * each bound to its own action on the same context. refreshChannels runs a FileScanner job on
 * AppState2's executor, but only when storage permission is present.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class StoragePickerDialogs {

    public static void refreshChannels(ActionContext context) {
        // Without storage permission nothing is scheduled and the method simply returns.
        if (!StorageUtils.checkStoragePermission(context.activity))
            return;

        FileScanner scanner = new FileScanner(context.activity);
        AppState2.execute(AppState2.executor, new ActionJob(scanner, context, 8));
    }

    public static void showStoragePicker(ActionContext context) {
        String source = Settings2.storagePath.get(true);
        Context appCtx = App.appContext;
        if (appCtx == null) appCtx = appCtx;
        String title = appCtx.getString(R.string.cfg_ch_icons_dir);
        CallbackRunner onDismiss = new CallbackRunner(context, 3);
        DialogBuilder builder = new DialogBuilder(12, onDismiss, title, false);
        Activity activity = context.activity;

        String label;
        // A missing, empty or "app-scoped" setting is shown as App Storage without consulting
        // StorageResolver.
        if (source == null || source.length() == 0 || source.equals("app-scoped")) {
            label = "App Storage";
        } else {
            // Case 0 shows the setting text unchanged. Case 1 treats it as a document URI and
            // prefers its resolved path, falling back to the URI's display name when the path is
            // null or resolution throws. Case 2 is app storage again, and any other value calls
            // Strings.unsupported() and returns before the dialog is shown.
            switch (StorageResolver.resolve(source).ordinal()) {
                case 0:
                    label = source;
                    break;
                case 1:
                    try {
                        Uri sourceUri = Uri.parse(source);
                        String path = DocumentResolver.resolveDocument(activity, sourceUri).getPath();
                        label = path == null ? StorageResolver.displayName(sourceUri) : path;
                    } catch (Exception e) {
                        Uri fallbackUri = Uri.parse(source);
                        label = StorageResolver.displayName(fallbackUri);
                    }
                    break;
                case 2:
                    label = "App Storage";
                    break;
                default:
                    Strings.unsupported();
                    return;
            }
        }

        DialogBuilder.setSubtitle(builder, label, null, 2);

        Context ctx1 = App.appContext;
        if (ctx1 == null) ctx1 = ctx1;
        String appStorageLabel = ctx1.getString(R.string.app_internal_storage);

        ctx1 = App.appContext;
        if (ctx1 == null) ctx1 = ctx1;
        String downloadsLabel = ctx1.getString(R.string.load_from_downloads_folder);

        ctx1 = App.appContext;
        if (ctx1 == null) ctx1 = ctx1;
        String deviceStorageLabel = ctx1.getString(R.string.browse_dirs_on_device);

        String appScoped = "app-scoped";
        String storedPath = Settings2.storagePath.get(true);
        boolean appScopedSelected = ObjectUtils.orDefault(storedPath, appScoped);

        DialogBuilder.addItem(builder, appStorageLabel, null, null, false, false, null, null, null, null, null, appScopedSelected, false, null, null, false, null, null, null, new DelayedAction(context, 3), 523262);

        // The downloads entry needs API 29 or later and the device browser appears only below API
        // 30, so on API 29 both are offered.
        if (Build.VERSION.SDK_INT >= 29) {
            DialogBuilder.addItem(builder, downloadsLabel, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ModeTask(context, 3), 524286);
        }

        if (Build.VERSION.SDK_INT < 30) {
            DialogBuilder.addItem(builder, deviceStorageLabel, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new DeferredCallback(context, 3), 524286);
        }

        builder.show(context.activity);
    }
}
