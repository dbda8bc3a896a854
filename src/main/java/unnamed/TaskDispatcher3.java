/*
 * Packs four untyped arguments and a kind code into one Function0, and invoke() casts the
 * arguments back according to kind. Kinds 2, 4 and 5 have their own constructors; other kinds come
 * through the generic constructor, whose mapping onto the four fields differs from its parameter
 * order. Most kinds open dialogs or pickers and return Unit. Kind 6 returns what
 * HttpSources.create builds, and kind 5 copies a stream and then posts a success or failure
 * runnable to the shared handler.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class TaskDispatcher3 implements Function0 {
    /**
     * Selects the branch in invoke(): 0 to 6 have their own cases, and any other value takes the
     * default branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object fourthArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Kind 2 takes the activity, a launch action, the source category and a callback that runs
     * after the move.
     */
    public TaskDispatcher3(Activity activity, ActivityLaunchAction2 launchAction, ChannelGroup category, Function0 onMoved) {
        this.kind = 2;
        this.firstArg = activity;
        this.secondArg = launchAction;
        this.thirdArg = category;
        this.fourthArg = onMoved;
    }

    /**
     * Kind 4 stores preset in secondArg and request in thirdArg, the reverse of the parameter
     * order.
     */
    public TaskDispatcher3(Activity activity, RecordingConfig request, String preset, Function0 action) {
        this.kind = 4;
        this.firstArg = activity;
        this.thirdArg = request;
        this.secondArg = preset;
        this.fourthArg = action;
    }

    /**
     * Mapping is obj to thirdArg, obj2 to firstArg, obj3 to fourthArg and obj4 to secondArg.
     * invoke()'s casts for the chosen kind expect this layout, so a mismatch fails with
     * ClassCastException.
     */
    public TaskDispatcher3(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.thirdArg = obj;
        this.firstArg = obj2;
        this.fourthArg = obj3;
        this.secondArg = obj4;
    }

    /**
     * Kind 5 takes a stream supplier, the destination manager, a UI host, and a path that is
     * handed on to both result runnables.
     */
    public TaskDispatcher3(Function0 supplier, ResourceManager manager, UiHost host, String path) {
        this.kind = 5;
        this.fourthArg = supplier;
        this.thirdArg = manager;
        this.firstArg = host;
        this.secondArg = path;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.secondArg;
        Object third = this.thirdArg;
        Object fourth = this.fourthArg;
        Object first = this.firstArg;
        switch (kind) {
            case 0:
                // Kind 0 forwards the category, the activity, the callback, and a Function1 taken
                // from secondArg.
                ChannelMenus2.showCategoryOptions((ChannelGroup) third, (Activity) first, (Function0) fourth, (Function1) second);
                return Unit.INSTANCE;
            case 1: {
                ChannelGroup channel = (ChannelGroup) third;
                Activity activity = (Activity) first;
                Function0 remove = (Function0) fourth;
                // The new sort mode is stored and the channel cache flushed (as ModeTask does after a
                // group setting changes) before the picker is reopened, so the picker sees the update.
                Integer num = (Integer) second;
                GroupSettings groupSettings = channel.getSettings();
                // getClass() here only forces a NullPointerException if the group has no settings
                // object.
                groupSettings.getClass();
                groupSettings.sortMode = num;
                AppState2 executor = AppState2.instance;
                executor.getClass();
                AppState2.channelCache.flushFast();
                ActivityRunner.runWithActivity(new ChannelPicker2(channel, activity, remove, null), activity);
                return Unit.INSTANCE;
            }
            case 2: {
                Activity activity = (Activity) first;
                ActivityLaunchAction2 launchAction = (ActivityLaunchAction2) second;
                ChannelGroup srcCatRecord = (ChannelGroup) third;
                Function0 onMoved = (Function0) fourth;
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                String title = context.getString(R.string.channel_move_new_cat);
                TextInputDialog builder = new TextInputDialog(title, false, null, null, 30);
                Function0 handler = launchAction;
                // Confirming the new category name runs CallbackTask3 with the source category and
                // onMoved, while launchAction is passed as show3's second argument.
                CallbackTask3 callback = new CallbackTask3(srcCatRecord, onMoved, 2);
                builder.show3(activity, handler, callback);
                return Unit.INSTANCE;
            }
            case 3: {
                DialogConfig settingsItem = (DialogConfig) third;
                ActionContext holder = (ActionContext) first;
                DialogConfig onDone = (DialogConfig) fourth;
                DialogConfig onCancel = (DialogConfig) second;
                // With an onDismiss callback, a ShowAction is installed on the holder before
                // the callback runs. Otherwise a text dialog is shown.
                Function1<ActionContext, Unit> onDismiss = settingsItem.onDismiss;
                if (onDismiss != null) {
                    holder.pendingAction = new ShowAction(holder, onDone, onCancel, 1);
                    onDismiss.invoke(holder);
                } else {
                    // The title stays empty when there is no title provider or it returns null. A
                    // non-empty text has its first character title-cased if it is lowercase, e.g.
                    // "volume" becomes "Volume", while "5 min" stays as is.
                    String title = "";
                    Function1<ActionContext, String> titleProvider = settingsItem.title;
                    if (titleProvider != null) {
                        String text = (String) titleProvider.invoke(holder);
                        if (text != null) {
                            if (text.length() > 0) {
                                // Capitalizes the first character
                                StringBuilder builder = new StringBuilder();
                                char charAt = text.charAt(0);
                                text = Helpers2.appendSubstring(builder,
                                        Character.isLowerCase(charAt) ? CharUtils.titlecase(charAt, Locale.getDefault())
                                        : String.valueOf(charAt), text, 1);
                            }
                            title = text;
                        }
                    }
                    TextInputDialog builder2 = new TextInputDialog(title, false, null, null, 30);
                    Settings2 appSettings = settingsItem.layoutParams;
                    // The dialog starts with the setting's current string value, and confirming
                    // goes to MultiFunction2 with the item, the holder and onDone.
                    TextInputDialog.setInitialText(builder2, appSettings.getString(true), 2);
                    builder2.show3(holder.activity, null, new MultiFunction2(settingsItem, holder, onDone, 2));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Activity activity = (Activity) first;
                RecordingConfig recordingRequest = (RecordingConfig) third;
                String str = (String) second;
                Function0 action = (Function0) fourth;
                // Cancelling runs ActivityTask with action. Confirming passes through ActionTask
                // to ArrayParser, which receives the request, activity, preset and action.
                ActivityTask cancel = new ActivityTask(2, action, activity);
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                String title = context.getString(R.string.recording_net_address);
                String address = recordingRequest.address;
                Integer num = 17;
                ArrayParser handler = new ArrayParser(recordingRequest, activity, str, action, 2);
                TextInputDialog builder = new TextInputDialog(title, false, num, null, 10);
                // The dialog is prefilled from the preset and the request's current address.
                builder.setPreset(str, address);
                builder.show3(activity, cancel, new ActionTask(activity, handler, 3));
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 supplier = (Function0) fourth;
                ResourceManager manager = (ResourceManager) third;
                UiHost host = (UiHost) first;
                String path = (String) second;
                Number delay = -1;
                // seenFlag is set only after the stream has been written and closed, so the
                // runnable posted on failure always sees false. A null stream counts as success,
                // with nothing written.
                BooleanField seenFlag = new BooleanField();
                try {
                    InputStream incoming = (InputStream) supplier.invoke();
                    if (incoming != null) {
                        try {
                            // A write failure closes the stream through closeFinally and rethrows.
                            // On success the stream is closed normally, and a close that fails
                            // also reaches the outer catch.
                            manager.writeStream(incoming);
                        } catch (Throwable error) {
                            // Closes the stream while keeping the original failure
                            Closeables.closeFinally(incoming, error);
                            throw error;
                        }
                        incoming.close();
                    }
                    seenFlag.value = true;
                } catch (Throwable error) {
                    // The failure runnable is posted before the throwable is rethrown, so the host
                    // is notified even though the error still propagates to the caller.
                    long failureDelay = delay.longValue();
                    ScanFailureRunnable onFailure = new ScanFailureRunnable(host, seenFlag, manager, path);
                    if (failureDelay <= 0L) {
                        ((Handler) Clock.handler.getValue()).post(onFailure);
                    } else {
                        ((Handler) Clock.handler.getValue()).postDelayed(onFailure, failureDelay);
                    }
                    // The throw keeps the compiler's flow analysis satisfied; sneakyThrow itself
                    // never returns.
                    throw sneakyThrow(error);
                }
                long successDelay = delay.longValue();
                ScanSuccessRunnable onSuccess = new ScanSuccessRunnable(host, seenFlag, manager, path);
                if (successDelay <= 0L) {
                    ((Handler) Clock.handler.getValue()).post(onSuccess);
                } else {
                    ((Handler) Clock.handler.getValue()).postDelayed(onSuccess, successDelay);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                HashMap headers = (HashMap) third;
                String userAgent = (String) first;
                // This is the only case whose result is not Unit.
                return HttpSources.create((Context) fourth, (Logger5) second, headers, userAgent);
            }
            default: {
                // Any unlisted kind lands here. The genre filter is stored and a layout update is
                // scheduled before the dialog's items are replaced with the list that updateLayout
                // returns.
                SortableCatalogScreen scheduleDialog = (SortableCatalogScreen) third;
                String genre = (String) first;
                DialogBuilder dialogBuilder = (DialogBuilder) fourth;
                DeferredAction7 updateLayout = (DeferredAction7) second;
                scheduleDialog.genreFilter = genre;
                scheduleDialog.scheduleLayoutUpdate();
                dialogBuilder.setItems((List) updateLayout.invoke());
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts throwing a checked
        // throwable here. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
