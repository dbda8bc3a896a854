/*
 * A single Function0 that runs one of several UI or parsing actions, chosen by type, on four
 * untyped slots whose meaning changes per case. Case 0 opens a channel picker with the restricted
 * channels preselected, and case 1 forwards to a request sender. Cases 2 and 5 post work to the
 * main handler, case 3 marks a node unwatched and case 4 shows a menu. Any other type parses one
 * EPG program from JSON and batches it. Each constructor fixes the type and the slot order, so
 * callers must pass arguments in that constructor's order.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;

import androidx.fragment.app.FragmentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class TaskRunnable3
implements Function0 {
    public final int type;
    /**
     * Each case casts these slots to the types it expects, so a slot filled with the wrong type
     * throws ClassCastException.
     */
    public final Object context;
    public final Object target;
    public final Object extra;
    public final Object extra2;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                Activity activity = (Activity) this.target;
                Reporter reporter = (Reporter) this.context;
                Logger5 items = (Logger5) this.extra;
                Function0 callback = (Function0) this.extra2;
                // The value list is read twice: once for the picker's contents and again to
                // collect the restricted channels to preselect.
                List value = (List) items.getValue();
                String title = App.instance.getString(R.string.ch_man_restrict_access);
                ChannelPicker dialog = new ChannelPicker(activity, value, title, reporter, new ItemFormatter(3));
                ArrayList locked = new ArrayList<>();
                for (Object item : (List) items.getValue()) {
                    // Comparing with Boolean.TRUE makes a null restriction flag count as
                    // unrestricted.
                    if (Equality.areEqual(((Channel2) item).getChannel().isRestricted(), Boolean.TRUE)) {
                        locked.add(item);
                    }
                }
                dialog.show(locked, new DispatchFunction(0, callback));
                return Unit.INSTANCE;
            }
            case 1:
                ((FallbackSourceChain) this.target).sendRequest((TransformState) this.context, (Function22) this.extra, (kotlin.jvm.functions.Function1) this.extra2);
                return Unit.INSTANCE;
            case 2: {
                SortableCatalogScreen screen = (SortableCatalogScreen) this.target;
                VodRow row = (VodRow) this.context;
                ChapterNode node = (ChapterNode) this.extra;
                SortableCatalogScreen.CatalogViews state = (SortableCatalogScreen.CatalogViews) this.extra2;
                Logger5 handler = Clock.mainHandler;
                // With a delay of -1, the runnable is posted to run next on the main handler.
                long l = Integer.valueOf(-1).longValue();
                DetailsRefreshRunnable runnable = new DetailsRefreshRunnable(screen, row, node, state);
                if (l <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(runnable);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, l);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ChapterNode node = (ChapterNode) this.context;
                Activity activity = (Activity) this.target;
                UiCallback params = (UiCallback) this.extra;
                String string = (String) this.extra2;
                AppState2.metadataStore.setWatched(node, false);
                ChannelUiUtil.showActionMessage(activity, params, string, R.string.vod_menu_done_unwatched);
                return Unit.INSTANCE;
            }
            case 4: {
                FragmentActivity activity = (FragmentActivity) this.target;
                VodCategory request = (VodCategory) this.context;
                List list = (List) this.extra;
                PlayerTask task = (PlayerTask) this.extra2;
                DecimalFormat format = ChannelUiUtil.ratingFormat;
                ChannelUiUtil.showMultiMenu(activity, request.title, list, task);
                return Unit.INSTANCE;
            }
            case 5: {
                DialogBuilder dialogBuilder = (DialogBuilder) this.context;
                String string = (String) this.extra;
                Activity activity = (Activity) this.target;
                UiCallback params = (UiCallback) this.extra2;
                DecimalFormat format = ChannelUiUtil.ratingFormat;
                // When the string is not on the main screen, the launcher opens at the first slot
                // with no channel id; if every slot has an id, or there are none, the dialog is
                // dismissed and a delete runnable is posted.
                if (!ChannelUiUtil.isOnMainScreen(string)) {
                    Iterable iterable = (Iterable) ChannelUiUtil.mainScreenSlots();
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        for (CacheKeyInfo entry : (Iterable<CacheKeyInfo>) iterable) {
                            if (entry.getChannelId() != null) {
                                continue;
                            }
                            LauncherButtons.Companion.launch(LauncherButtons.companion, string, ChannelUiUtil.mainScreenSlots(), activity);
                            return Unit.INSTANCE;
                        }
                    }
                    dialogBuilder.dismiss();
                    Logger5 handler = Clock.mainHandler;
                    long l2 = Integer.valueOf(-1).longValue();
                    DeleteRunnable runnable = new DeleteRunnable(string, activity, params);
                    if (l2 <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(runnable);
                        return Unit.INSTANCE;
                    }
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, l2);
                    return Unit.INSTANCE;
                }
                // A string already on the main screen opens the launcher directly.
                LauncherButtons.Companion.launch(LauncherButtons.companion, string, ChannelUiUtil.mainScreenSlots(), activity);
                return Unit.INSTANCE;
            }
            default: {
                Pair2 pair = (Pair2) this.target;
                Channel2 channel = (Channel2) this.context;
                JsonReader reader = (JsonReader) this.extra;
                ArrayList list = (ArrayList) this.extra2;
                EpgProgram epgProgram = new EpgProgram();
                // The program is tagged with the channel id before parsing fills in the rest of
                // its fields.
                epgProgram.separator = channel.id;
                Logger5 parser = JsonParser.defaultParser;
                try {
                    // readObject can throw IOException, which is rethrown unchecked through
                    // sneakyThrow because invoke cannot declare it.
                    JsonParser.readObject(reader, new SwitchFunction(epgProgram, reader, 18));
                } catch (java.io.IOException e) {
                    throw sneakyThrow(e);
                }
                long startTime = epgProgram.startTime;
                EpgProgram valid = null;
                // A program is kept only if it has a positive start, ends after it starts and has
                // a non-blank prefix; any other program is dropped without notice.
                if (startTime > 0L && epgProgram.endTime > startTime && !StringUtils.isBlank(epgProgram.prefix)) {
                    valid = epgProgram;
                }
                if (valid != null) {
                    list.add(valid);
                    // hand programs over in batches
                    if (list.size() >= 1000) {
                        ((OptionsCallback) pair.first).addPrograms(channel, CollectionUtils.toList(list));
                        // The list is cleared after a copy is handed over; fewer than 1000
                        // programs left at the end stay in the list for the caller.
                        list.clear();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Constructor for case 3: the node goes to context, the activity to target, then the menu
     * params and the message string.
     */
    public TaskRunnable3(ChapterNode channel2, Activity activity, UiCallback menuParams, String string) {
        this.type = 3;
        this.context = channel2;
        this.target = activity;
        this.extra = menuParams;
        this.extra2 = string;
    }

    /**
     * General constructor: target first, then context, extra and extra2, and the type last.
     */
    public TaskRunnable3(Object object, Object object2, Object object3, Object object4, int n) {
        this.type = n;
        this.target = object;
        this.context = object2;
        this.extra = object3;
        this.extra2 = object4;
    }

    /**
     * Constructor for case 5: the dialog goes to context and the activity to target, unlike the
     * general constructor's argument order.
     */
    public TaskRunnable3(DialogBuilder dialogBuilder, String string, Activity activity, UiCallback menuParams) {
        this.type = 5;
        this.context = dialogBuilder;
        this.extra = string;
        this.target = activity;
        this.extra2 = menuParams;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
