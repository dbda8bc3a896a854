package unnamed;

import android.app.Activity;
import android.app.Dialog;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Runs one task's flow on an activity: it starts the task when made, keeps the dialog the flow
 * shows on that activity, and is finished once (the dialog closed) when the flow ends. A failure
 * is handed to the task as its error before the flow finishes.
 */
public class TaskHost implements Runnable {
    public final TaskCallback task;
    public final Activity activity;
    public Dialog dialog;
    public boolean finished;

    public TaskHost(TaskCallback task, Activity activity) {
        this.task = task;
        this.activity = activity;
        run();
    }

    /** Starts the task, unless the flow has already finished. */
    @Override
    public final void run() {
        if (!this.finished && this.task != null) {
            this.task.start();
        }
    }

    /**
     * The new password and its confirmation differ (PasswordCheck kind 0, for the named entry);
     * PasswordCheck shows the mismatch message after it. What the flow did here is not in this copy.
     */
    public final void onMismatch(String name, String entered, String original) {
        throw new IllegalStateException("TaskHost.onMismatch(name, entered, original) is lost in this copy");
    }

    /** Closes the dialog the flow shows now, if any; the flow itself goes on. */
    public final void dismiss() {
        Dialog shown = this.dialog;
        this.dialog = null;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }

    /** Ends the flow once: its dialog is closed. */
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        dismiss();
    }

    /** The flow's dialog was cancelled: the flow ends. */
    public final void complete() {
        finish();
    }

    /** The flow's dialog was confirmed with nothing more to do: the flow ends. */
    public final void onResult() {
        finish();
    }

    /**
     * The password dialog of DeferredAction7 case 1 was confirmed (MediaJsonHandler kind 0) with
     * the text entered, the last login and the password it was opened with. What the flow did
     * with them is not in this copy.
     */
    public final void onResult(String entered, String lastLogin, String password) {
        throw new IllegalStateException("TaskHost.onResult(entered, lastLogin, password) is lost in this copy");
    }

    /** Hands the failure to the task as its error, then ends the flow. */
    public final void fail(Exception exception) {
        if (this.task != null) {
            this.task.setCallback(exception instanceof ConfigException2 ? (ConfigException2) exception : new ConfigException2(exception));
        }
        finish();
    }

    /** Finishes the host on the thread it is posted to. */
    public static final class Runner implements Runnable {
        public final TaskHost host;

        public Runner(TaskHost host) {
            this.host = host;
        }

        @Override
        public final void run() {
            this.host.finish();
        }
    }

    /** Hands a name, a link and a playlist id to the flow (DispatchAction kind 0). */
    public final void submit(String first, String second, String playlistId) {
        throw new IllegalStateException("TaskHost.submit is lost in this copy");
    }

    /** Renames a channel-store item from the item menu (MultiActionRunnable kind 0). */
    public static final class RenameAction implements Function0 {
        public final TaskHost host;
        public final ChannelStore.Item item;

        public RenameAction(TaskHost host, ChannelStore.Item item) {
            this.host = host;
            this.item = item;
        }

        @Override
        public final Object invoke() {
            throw new IllegalStateException("TaskHost.RenameAction is lost in this copy");
        }
    }

    /** Hides a channel-store item from the item menu (MultiActionRunnable kind 0). */
    public static final class HideAction implements Function0 {
        public final TaskHost host;
        public final ChannelStore.Item item;

        public HideAction(TaskHost host, ChannelStore.Item item) {
            this.host = host;
            this.item = item;
        }

        @Override
        public final Object invoke() {
            throw new IllegalStateException("TaskHost.HideAction is lost in this copy");
        }
    }

    /** The close action of the flow's dialogs: the flow ends with them. */
    public static final class CloseAction implements Function0 {
        public final TaskHost host;

        public CloseAction(TaskHost host) {
            this.host = host;
        }

        @Override
        public final Object invoke() {
            this.host.finish();
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The outcome of a background step for the named entry: success ends the flow, failure shows
     * the error message and leaves the flow open for another try.
     */
    public static final class ResultTask implements Runnable {
        public final boolean success;
        public final TaskHost host;
        public final String name;

        public ResultTask(boolean success, TaskHost host, String name) {
            this.success = success;
            this.host = host;
            this.name = name;
        }

        @Override
        public final void run() {
            try {
                if (this.success) {
                    this.host.finish();
                } else {
                    UiHelper.showMessageNoDuration(UiHelper.instance, this.host.activity, App.appContext.getString(R.string.error_occurred));
                }
            } catch (Exception e) {
                Clock.reportError(e, null);
            }
        }
    }
}
