/*
 * Defers one of three actions as a no-argument function: the constructor used sets kind, and
 * invoke branches on it. The five Object fields are shared slots whose types differ per kind, so
 * each branch casts them back in the order its constructor stored them. Kind 0 opens a text input
 * dialog, kind 1 opens a category picker for a channel, and kind 2 loads guide data for a list of
 * channels from a provider's API, either in parallel chunks or in one call. Each branch returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import android.app.Activity;

import java.util.List;

public final class ActionTask5 implements Function0 {

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object context;
    public final Object callback;
    public final Object listener;

    public ActionTask5(String titleRes, String hintKey, Activity activity, Function0 callback, Function1 cb) {
        this.kind = 0;
        this.firstArg = titleRes;
        this.secondArg = hintKey;
        this.context = activity;
        this.callback = callback;
        this.listener = cb;
    }

    /**
     * In this form secondArg holds the onPicked function rather than a string, and case 1 of
     * invoke reads it back from there.
     */
    public ActionTask5(Channel2 channel, Function0 callback, Function1 listener, Function1 onPicked, Activity activity) {
        this.kind = 1;
        this.context = activity;
        this.firstArg = channel;
        this.callback = callback;
        this.listener = listener;
        this.secondArg = onPicked;
    }

    /**
     * Here secondArg holds the manager and firstArg the date text, and the result supplies the
     * channel list that invoke loads.
     */
    public ActionTask5(EpgManager epgManager, String todayStr, EpgLoader epgLoader, EpgManager.Result result, EpgSource source) {
        this.kind = 2;
        this.secondArg = epgManager;
        this.firstArg = todayStr;
        this.context = epgLoader;
        this.callback = result;
        this.listener = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                Activity activity = (Activity) this.context;
                Function0 callback5 = (Function0) this.callback;
                Function1 function1 = (Function1) this.listener;
                // The dialog is built around the title text, and setHint then applies the hint
                // key. The listener is wrapped in a DispatchingCallback and passed as the dialog's
                // result handler.
                TextInputDialog textInputDialog = new TextInputDialog(str, false, null, null, 30);
                TextInputDialog.setHint(textInputDialog, str2, 2);
                textInputDialog.show3(activity, callback5, new DispatchingCallback(1, function1));
                return Unit.INSTANCE;
            case 1:
                Activity activity2 = (Activity) this.context;
                Channel2 channel = (Channel2) this.firstArg;
                Function0 callback52 = (Function0) this.callback;
                Function1 function12 = (Function1) this.listener;
                Function1 function13 = (Function1) this.secondArg;
                // RenameAction gets the same channel, callbacks and activity for when a category
                // is chosen, and TaskRunner6 gets the channel and callback as the picker's other
                // handler.
                UiHelper.showCategoryPicker(UiHelper.instance, activity2, new RenameAction(0, channel, callback52, function12, function13, activity2), new TaskRunner6(channel, callback52, 0));
                return Unit.INSTANCE;
            default:
                EpgManager epgManager = (EpgManager) this.secondArg;
                String str3 = (String) this.firstArg;
                EpgLoader epgLoader = (EpgLoader) this.context;
                List<Channel2> list = ((EpgManager.Result) this.callback).channels;
                EpgSource epgSource = (EpgSource) this.listener;
                epgManager.state.log.append("loading from provider api, " + str3 + "");
                Logger5 logger5 = Clock.mainHandler;
                epgLoader.getClass();
                List<Integer> list2 = epgSource.accountIds;
                Account2 account2 = null;
                // An account is looked up only when the source lists exactly one account id. With
                // none, with several or with a null list, account2 stays null and nothing runs
                // beyond the log line.
                if (list2 != null && list2.size() == 1) {
                    AccountManager accountManager = AccountManager.INSTANCE;
                    account2 = AccountManager.findAccountById(((Number) CollectionUtils.first(list2)).intValue(), true);
                }
                if (account2 != null) {
                    StreamProvider streamProvider = account2.provider;
                    if (streamProvider == null) {
                        streamProvider = null;
                    }
                    int minConnections = streamProvider.getMinConnections();
                    // Parallel loading needs both a provider that allows other than one connection
                    // and the setting turned on. The channel list is split into chunks of 5, so 12
                    // channels give chunks of 5, 5 and 2, and runParallel applies EpgChunkLoader
                    // to them with minConnections passed along.
                    if (minConnections != 1 && Settings2.parallelEpgLoad.get(true)) {
                        AppState2.INSTANCE.getClass();
                        AppState2.runParallel(new SwitchIterable(0, CollectionUtils.chunked(list, 5)), new EpgChunkLoader(epgLoader, account2, epgSource, epgManager), minConnections);
                    } else if (account2.active) {
                        StreamProvider streamProvider2 = account2.provider;
                        LoadTracker tracker = new LoadTracker(epgManager, epgSource);
                        (streamProvider2 != null ? streamProvider2 : null).onCategory(list, epgManager, tracker);
                        // The programmes the provider handed over are written to the store.
                        tracker.finish();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
