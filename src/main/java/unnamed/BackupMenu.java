/*
 * Builds the backup and restore dialogs and starts backup requests from their rows. The
 * constructor turns a bit mask into two behaviour flags and two optional values, and the dialogs
 * below read them. showBackupMenu lists checkable rows whose state and click action come from a
 * KeyOptions object. showRestoreMenu posts a dialog in which each row hands its own RestoreOptions
 * preset to startRequest. runTask posts a ResultHandler that scans and then reports the outcome
 * according to backupMode and strictResult. startRequest pairs a SwitchAction2 result callback
 * with a RequestTask and passes the task to AppState2.execute with the shared AppState2.state.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class BackupMenu {

    public final Activity activity;
    /**
     * True unless bit 2 of the constructor mask is set. ResultHandler then shows the result text
     * in a ServiceBinder3 dialog instead of a short message, and showInfoDialog picks the backup
     * section title.
     */
    public final boolean backupMode;
    /**
     * True unless bit 4 is set. ResultHandler reports success only when this is true and the
     * result text equals "200".
     */
    public final boolean strictResult;
    /**
     * Null when bit 8 of the constructor mask is set.
     */
    public final String title;
    /**
     * Closing callback for the restore dialog's DialogBuilder. It is null when bit 16 of the mask
     * is set.
     */
    public final Function0<Unit> onAction;

    // Bits of i mark the arguments that fall back to their defaults
    public BackupMenu(
            Activity activity,
            String title,
            Function0 onAction,
            int i) {
        this.activity = activity;
        // Example: i = 6 sets bits 2 and 4, so backupMode and strictResult are both false while
        // title and onAction keep the passed values. With i = 0 both flags are true and nothing is
        // nulled.
        this.backupMode = (i & 2) == 0;

        this.strictResult = (i & 4) == 0;

        this.title = (i & 8) != 0 ? null : title;
        this.onAction = (i & 16) != 0 ? null : onAction;
    }

    /**
     * Static so the restore row actions can call it with the menu they captured. The result
     * callback is built first because RequestTask takes it as a constructor argument. The two
     * strings are forwarded in order: the restore rows pass their label first and their key
     * second.
     */
    public static final void startRequest(
            BackupMenu menu,
            RestoreOptions params,
            Activity activity,
            String str,
            String str2) {
        // Dereferences menu, so a null menu fails here with a NullPointerException before any task
        // is built.
        menu.getClass();
        SwitchAction2 onResult = new SwitchAction2(
                params, activity, 4);
        RequestTask task = new RequestTask(
                str, params, str2, onResult, activity, menu);
        AppState2.execute(AppState2.state, task);
    }

    /**
     * The backup request again with the password the user typed (ResultCallback2, the answer of
     * PasswordPromptTask, puts it in state.name), which RequestTask shows when a backup needs a
     * password: the request's options come from the state (the defaults when it has none).
     */
    public static void handleResult(BackupMenu menu, BackupState state, Activity activity, String url, String token) {
        // When the state carries no options, new RestoreOptions(0) supplies defaults. The typed
        // password then overwrites the password field in either case, and options taken from the
        // state are changed in place rather than copied.
        RestoreOptions params = state.options != null ? state.options : new RestoreOptions(0);
        params.password = state.name;
        startRequest(menu, params, activity, url, token);
    }

    /**
     * Opens a TextInputDialog titled with the backup section label in backup mode and with the
     * provider URL label otherwise. The dialog's answer goes to a CallbackDispatcher4 built around
     * this menu.
     */
    public final void showInfoDialog() {
        String title = backupMode ?
                App.context.getString(R.string.cfg_section_backup) :
                App.context.getString(R.string.provider_field_url);

        TextInputDialog dialog = new TextInputDialog(
                title, false, null, null, 14);

        CallbackDispatcher4 callback = new CallbackDispatcher4(1, this);
        dialog.show3(activity, null, callback);
    }
    /**
     * Builds one dialog listing which data groups to include. isRestore adds the auto-delete row,
     * and bit 128 of ProviderFeatures.flags adds the media library row. Every checked state is
     * read once, while the dialog is built. The last row hands the same options object to
     * TaskDispatcher4 to apply them.
     */
    public final void showBackupMenu(boolean isRestore, KeyOptions options) {
        String title = App.context.getString(R.string.btn_backup_data);

        // Uppercases only the first character, and only when it is lowercase, using the default
        // locale. An empty string is left alone, so charAt(0) is never called on it. Example:
        // "backup data" becomes "Backup data".
        if (!title.isEmpty()) {
            char c = title.charAt(0);
            title = (Character.isLowerCase(c) ?
                    Preconditions2.uppercaseChar(c, Locale.getDefault()) :
                    String.valueOf(c)) +
                    title.substring(1);
        }

        ObfuscatedTask task = new ObfuscatedTask(3, this);
        DialogBuilder dialog = new DialogBuilder(12, task, title, false);

        String unsorted = App.context.getString(R.string.category_by_unsorted);
        if (!unsorted.isEmpty()) {
            char c = unsorted.charAt(0);
            unsorted = (Character.isLowerCase(c) ?
                    Preconditions2.uppercaseChar(c, Locale.getDefault()) :
                    String.valueOf(c)) +
                    unsorted.substring(1);
        }

        DialogBuilder.addItem(dialog, unsorted, null, null, false, false,
                new IntResult(53), null, null, null, null, null, false, null, null,
                false, null, null, null, new PageTask(6, this), 524254);

        DialogBuilder.setSubtitle(dialog, App.context.getString(R.string.menu_qs_provider_multiple), null, 2);

        addSection(dialog, R.string.menu_qs_provider_all,
                new FlagSelector(options, 1),
                new ToggleAction(options, 1));

        addSection(dialog, R.string.menu_settings,
                new OptionSelector(2, options),
                new TaskDispatcher(5, options));

        addSection(dialog, R.string.pla_act_prop_channel,
                new FlagSelector(options, 0),
                new ToggleAction(options, 0));

        // This row is shown only when bit 128 of ProviderFeatures.flags is set.
        if ((ProviderFeatures.flags & 128) != 0)
            addSection(dialog, R.string.settings_media_library,
                    new LambdaDispatcher(5, options),
                    new ToggleAction(options, 5));

        if (isRestore)
            addSection(dialog, R.string.auto_delete_backup_after_restore,
                    new AutoDeleteAction(4, options),
                    new ToggleAction(options, 4));

        // The password row is shown as checked when options.label is non-null. This test runs once
        // here and is not repeated while the dialog is open.
        DialogBuilder.addItem(dialog, App.context.getString(R.string.ask_add_pwd_to_protect_data),
                null, null, false, false, null, null, null, null, null,
                options.label != null, false, null, null, false, null, null, null,
                new BackupPasswordAction(options, this, isRestore, options), 523262);

        String apply = App.context.getString(R.string.settings_provider_select_apply);
        if (!apply.isEmpty()) {
            char c = apply.charAt(0);
            apply = (Character.isLowerCase(c) ?
                    Preconditions2.uppercaseChar(c, Locale.getDefault()) :
                    String.valueOf(c)) +
                    apply.substring(1);
        }

        DialogBuilder.addItem(dialog, apply, null, null, false, false,
                new IntResult(75), null, null, null, null, null, false, null, null,
                false, null, null, null, new TaskDispatcher4(this, options, 2), 524254);

        // Shown on the activity given to the constructor, not on a passed one.
        dialog.show(activity);
    }

    /**
     * Adds one checkable row. The title is looked up only when titleRes is non-zero, and zero
     * gives an empty title. The title's first letter is uppercased as in showBackupMenu. checked
     * is invoked once to get the initial state and is also handed to CheckedBinder.
     */
    public static void addSection(
            DialogBuilder dialog,
            int titleRes,
            Function0 checked,
            Function0 onClick) {

        String str = titleRes == 0 ? "" :
                App.context.getString(titleRes);

        if (!str.isEmpty()) {
            char c = str.charAt(0);
            str = (Character.isLowerCase(c) ?
                    Preconditions2.uppercaseChar(c, Locale.getDefault()) :
                    String.valueOf(c)) +
                    str.substring(1);
        }

        // The cast throws ClassCastException if checked returns something other than a Boolean. A
        // null return passes through as null.
        Boolean isChecked = (Boolean) checked.invoke();

        DialogBuilder.addItem(dialog, str, null,
                new CheckedBinder(checked),
                false, false, null, null, null, null, null, isChecked, false,
                null, null, false, null, null, null,
                onClick, 523258);
    }

    /**
     * Calls scanner.scan() first, on the calling thread. If label is non-null, it then posts to
     * the main handler a dialog with five restore choices. Each choice captures label and key and
     * calls startRequest with its own RestoreOptions preset. A null label shows the generic error
     * message instead.
     */
    public final void showRestoreMenu(
            Activity activity,
            String key,
            String label,
            FileScanner scanner) {

        scanner.scan();

        if (label != null) {
            // Always -1, so the task below is posted without delay.
            long delay = Integer.valueOf(-1).longValue();
            Runnable task = new Runnable() {
                @Override
                public final void run() {
                    // Copies the captured parameters into locals. label is passed to the row
                    // actions as their secret and key as their key.
                    String message = key;
                    String title = label;
                    Activity holder = activity;
                    BackupMenu menu = BackupMenu.this;

                    try {
                        String restore = App.context.getString(R.string.restore_state);

                        Function0<Unit> callback = menu.onAction;
                        // The dialog closes through onAction, so a menu built with bit 16 set
                        // passes a null callback here.
                        DialogBuilder dialog = new DialogBuilder(12, callback, restore, false);

                        String unsorted = App.context.getString(R.string.category_by_unsorted);
                        DialogBuilder.addItem(dialog, unsorted, null, null, false, false,
                                new IntResult(53), null, null, null, null, null, false, null, null,
                                false, null, null, null,
                                new UnsortedAction(menu, holder, title, message), 524254);

                        String provider = App.context.getString(R.string.settings_provider);
                        DialogBuilder.addItem(dialog, provider, null, null, false, false,
                                new IntResult(25), null, null, null, null, null, false, null, null,
                                false, null, null, null,
                                new ProviderAction(menu, holder, title, message), 524254);

                        String mergeLabel = App.context.getString(R.string.settings_provider) +
                                " (" + App.context.getString(R.string.merge_data) + ')';

                        DialogBuilder.addItem(dialog, mergeLabel, null, null, false, false,
                                new IntResult(83), null, null, null, null, null, false, null, null,
                                false, null, null, null,
                                new MergeAction(menu, holder, title, message), 524254);

                        String menuLabel = App.context.getString(R.string.menu_settings);
                        DialogBuilder.addItem(dialog, menuLabel, null, null, false, false,
                                new IntResult(72), null, null, null, null, null, false, null, null,
                                false, null, null, null,
                                new MenuAction(menu, holder, title, message), 524254);

                        String channelLabel = App.context.getString(R.string.pla_act_prop_channel);
                        DialogBuilder.addItem(dialog, channelLabel, null, null, false, false,
                                new IntResult(73), null, null, null, null, null, false, null, null,
                                false, null, null, null,
                                new ChannelAction(menu, holder, title, message), 524254);

                        dialog.show(holder);

                    } catch (Exception e) {
                        // An error from a string lookup or from building the dialog is logged, and
                        // no dialog is shown.
                        Clock.logError(e, null);
                    }
                }
            };
            // A non-positive delay posts right away
            if (delay <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(task);
                return;
            }
            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
            return;
        }

        // Reached only when label is null.
        UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                App.context.getString(R.string.error_occurred));
    }

    /**
     * Posts a ResultHandler to the main handler, which does both the scan and the result report.
     * Unlike showRestoreMenu, this method does no scanning on the calling thread.
     */
    public final void runTask(
            Activity activity,
            String title,
            FileScanner scanner) {

        // Fixed at -1, so the immediate post branch always runs.
        long delay = Integer.valueOf(-1).longValue();
        ResultHandler handler = new ResultHandler(scanner, title, activity, this);
        // A non-positive delay posts right away
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(handler);
            return;
        }
        ((Handler) Clock.mainHandler.getValue()).postDelayed(handler, delay);
    }
}
