/*
 * Deferred action with three modes chosen by the constructor; the shared fields first, second and
 * third hold different objects in each mode. Mode 0 loads channels from the supplier, orders them
 * by lowercased display name, and posts either a results runnable or an error runnable to the main
 * handler. Mode 1 asks for the PIN through PinManager before a rename action on a channel. Mode 2
 * builds and shows a dialog for one category, with show/hide and move up/down items.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class TaskRunner4 implements Function0 {
    public final int mode;
    public final Activity activity;
    public final Object third;
    public final Object first;
    public final Object second;
    public final Function0 supplier;

    /**
     * Mode 1: first is the channel, second the result callback and third the error callback; all
     * of them go into the rename action given to the PIN prompt.
     */
    public TaskRunner4(Channel2 channel, Function0 supplier, Function1 onResult, Function1 onError, Activity activity) {
        this.mode = 1;
        this.activity = activity;
        this.first = channel;
        this.supplier = supplier;
        this.second = onResult;
        this.third = onError;
    }

    /**
     * Mode 0: first is the list view, second the search callback and third the file string; all of
     * them are passed on to whichever runnable is posted.
     */
    public TaskRunner4(Function0 supplier, ChannelListView channelList, Activity activity, ChannelSearch callback, String file) {
        this.mode = 0;
        this.supplier = supplier;
        this.first = channelList;
        this.activity = activity;
        this.second = callback;
        this.third = file;
    }

    /**
     * Mode 2: third is the category being edited, first the dialog title, and second the ordered
     * list of categories it moves within.
     */
    public TaskRunner4(Activity activity, String category, String title, ArrayList categories, Function0 supplier) {
        this.mode = 2;
        this.activity = activity;
        this.third = category;
        this.first = title;
        this.second = categories;
        this.supplier = supplier;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int mode = this.mode;
        Function0 supplier = this.supplier;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (mode) {
            case 0:
                ChannelListView channelList = (ChannelListView) first;
                Activity activity = this.activity;
                ChannelSearch callback = (ChannelSearch) second;
                String file = (String) third;
                // The delay is fixed at -1, so both outcomes go through post rather than
                // postDelayed.
                Number number = -1;
                ArrayList channelList2;
                try {
                    Iterable<Channel2> channels = (Iterable) supplier.invoke();
                    ArrayList channelTuples = new ArrayList(IterableUtils.sizeOf(channels, 10));
                    for (Channel2 channel : channels) {
                        String name = channel.displayName();
                        // Names are lowercased with the root locale, so the result does not depend
                        // on the device language; an empty name is kept as it is.
                        if (name.length() != 0) {
                            name = name.toLowerCase(Locale.ROOT);
                        }
                        channelTuples.add(new Pair3(channel, name));
                    }
                    // The sorted pairs are unwrapped back to their channels in the new order.
                    Iterable orderedChannels = (Iterable) CollectionUtils.sortedWith(channelTuples, new ChannelSearch$NameComparator<>());
                    channelList2 = new ArrayList(IterableUtils.sizeOf(orderedChannels, 10));
                    for (Pair3 pair : (Iterable<Pair3>) orderedChannels) {
                        channelList2.add((Channel2) pair.first);
                    }
                } catch (Throwable error) {
                    Logger5 logger5 = Clock.mainHandler;
                    long delay = number.longValue();
                    ChannelSearch$ShowError failure = new ChannelSearch$ShowError(channelList, activity, callback, file);
                    if (delay <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(failure);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(failure, delay);
                    }
                    throw error;
                }
                // Reached only when loading and sorting succeeded; the results runnable receives
                // the sorted list.
                Logger5 logger5 = Clock.mainHandler;
                long delay = number.longValue();
                ChannelSearch$ShowResults success = new ChannelSearch$ShowResults(channelList, channelList2, activity, callback, file);
                if (delay <= 0) {
                    ((Handler) Clock.mainHandler.getValue()).post(success);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(success, delay);
                }
                return Unit.INSTANCE;
            case 1:
                Channel2 selected = (Channel2) first;
                Function1 onResult = (Function1) second;
                Function1 onError = (Function1) third;
                Activity activity2 = this.activity;
                // The rename action is handed to PinManager.requestPin with this activity instead
                // of being run here.
                PinManager.requestPin(new RenameAction(0, selected, supplier, onResult, onError, activity2), activity2);
                return Unit.INSTANCE;
            default:
                String category = (String) third;
                String title = (String) first;
                ArrayList categories = (ArrayList) second;
                CopyOnWriteArrayList providers = CategoryManager.providers;
                FilterConfig filterConfig = CategoryManager.parseFilterConfig();
                // A category name that starts with "pin:", matched case-sensitively, is passed to
                // the show/hide action as a flag.
                boolean hiding = StringChecks.startsWith(category, "pin:", false);
                Activity activity3 = this.activity;
                // The same add action serves as the dialog's action and as the callback of each
                // item action.
                AddItemAction add = new AddItemAction(activity3, supplier, category, 8);
                DialogBuilder categoryDialog = new DialogBuilder(12, add, title, false);
                Context appContext = App.appContext;
                // The show item is given true when the category is not in the filter's hidden set.
                DialogBuilder.addItem(categoryDialog, (appContext == null ? null : appContext).getString(R.string.vod_home_show), null, null, false, true, null, null, null, null, null, !((Set) filterConfig.hidden).contains(category), false, null, null, false, null, null, null, new DeferredAction4(hiding, filterConfig, category, categories, add), 523246);
                // Move up is offered only when the category is past the first position; a category
                // missing from the list, at index -1, gets no move-up item.
                if (categories.indexOf(category) > 0) {
                    Context upContext = App.appContext;
                    DialogBuilder.addItem(categoryDialog, (upContext == null ? null : upContext).getString(R.string.vod_home_move_up), null, null, false, true, null, 92, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction3(filterConfig, category, categories, add, 5), 524206);
                }
                // Move down is offered unless the category is last. A missing category at index -1
                // still passes this test when the list is not empty: with size 3, -1 < 2.
                if (categories.indexOf(category) < categories.size() - 1) {
                    Context downContext = App.appContext;
                    DialogBuilder.addItem(categoryDialog, (downContext == null ? null : downContext).getString(R.string.vod_home_move_down), null, null, false, true, null, 68, null, null, null, null, false, null, null, false, null, null, null, new CategoryMoveDown(filterConfig, category, categories, add), 524206);
                }
                // The dialog is shown on this mode's activity, the same one the add action was
                // built with.
                categoryDialog.show(activity3);
                return Unit.INSTANCE;
        }
    }
}
