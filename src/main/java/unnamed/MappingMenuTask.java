/*
 * Builds the logo-mapping dialog for a channel from a list of SourceEntry candidates. The dialog
 * gets a RefreshChannelMenu so it can lead back to the channel menu, plus a remove row when a logo
 * file is set. For names of three or more characters it lists up to 20 entries ranked by how many
 * three-character chunks of the lower-cased name they contain. It then lists every entry in list
 * order. Picking a row runs ApplySourceMapping or ApplySourceMappingAlt, and any exception is
 * logged rather than thrown.
 */
package unnamed;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class MappingMenuTask implements Runnable {
    /**
     * This is read only to decide whether the remove row appears.
     */
    public final Channel channelSettings;
    public final Channel2 channel;
    /**
     * The list is expected to hold SourceEntry items. It is iterated twice, once for ranking and
     * once for the full listing in its own order.
     */
    public final List entries;
    public final Activity activity;
    public final Function0 onDismiss;
    public final Function1 onChannelChanged;
    public final Function1 onMenuBuilt;

    public MappingMenuTask(Channel channelSettings, Channel2 channel, List entries, Activity activity, Function0 callback, Function1 function12, Function1 function13) {
        this.channelSettings = channelSettings;
        this.channel = channel;
        this.entries = entries;
        this.activity = activity;
        this.onDismiss = callback;
        this.onChannelChanged = function12;
        this.onMenuBuilt = function13;
    }

    @Override
    public final void run() {
        DialogBuilder menu;
        String title_lc;
        int length;
        try {
            String title = App.appContext.getString(R.string.ch_man_map_to_logo);
            RefreshChannelMenu refresh = new RefreshChannelMenu(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity);
            menu = new DialogBuilder(12, refresh, title, false);
            if (this.channelSettings.getLogoFile() != null) {
                String remove = App.appContext.getString(R.string.remove);
                Integer icon = 447;
                DialogBuilder.addItem(menu, remove, null, null, false, false, null, icon, null, null, null, null, false, null, null, false, null, null, null, new ClearChannelSettingsAction(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity), 524222);
            }
            title_lc = this.channel.name;
            // The name is lower-cased with Locale.ROOT so chunking does not depend on the device
            // locale. The matching below also ignores case.
            if (title_lc.length() != 0) {
                title_lc = title_lc.toLowerCase(Locale.ROOT);
            }
            length = title_lc.length();
        } catch (Exception exception) {
            Clock.logError(exception, null);
            return;
        }
        List d = this.entries;
        try {
            // Names shorter than three characters skip ranking, so only the full list is shown.
            if (length >= 3) {
                // Split the title into three-character chunks and rank entries by how many chunks they contain.
                kotlin.collections.SlidingWindowKt.checkWindowSizeStep(3, 3);
                int length2 = title_lc.length();
                int i = length2 / 3;
                // The chunk count is length/3 rounded up. For example, "bbc one" has 7 characters
                // and gives "bbc", " on" and "e"; the last chunk may be shorter than three.
                int rem = length2 % 3 == 0 ? 0 : 1;
                ArrayList<String> ngrams = new ArrayList<>(i + rem);
                int e;
                for (int n3 = 0; n3 >= 0 && n3 < length2; n3 = e) {
                    e = n3 + 3;
                    ngrams.add(title_lc.subSequence(n3, e >= 0 && e <= length2 ? e : length2).toString());
                }
                ArrayList<Pair> collection = new ArrayList<>();
                for (SourceEntry sourceEntry : (Iterable<SourceEntry>) d) {
                    int count;
                    if (ngrams.isEmpty()) {
                        count = 0;
                    } else {
                        int size = ngrams.size();
                        count = 0;
                        int index = 0;
                        while (index < size) {
                            String str = ngrams.get(index);
                            index++;
                            // Each chunk counts at most once per entry, however often it occurs.
                            // If the count wraps negative, it throws instead of going on.
                            if (kotlin.text.StringsKt.contains(sourceEntry.name, str, true) && ++count < 0) {
                                kotlin.collections.CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    Pair pair;
                    // Entries that match no chunk are dropped from the ranking.
                    if (count >= 1) {
                        Integer countValue = count;
                        pair = new Pair(sourceEntry, countValue);
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        collection.add(pair);
                    }
                }
                // An empty result becomes null, which skips the ranked section.
                if (collection.isEmpty()) {
                    collection = null;
                }
                if (collection != null) {
                    // Entries are sorted by count, highest first, using CountComparator, and only
                    // the first 20 are kept.
                    for (Iterator iterator = ((Iterable) kotlin.collections.CollectionsKt.take((Iterable) kotlin.collections.CollectionsKt.sortedWith(collection, new CountComparator<>()), 20)).iterator(); iterator.hasNext();) {
                        Pair pair = (Pair) iterator.next();
                        SourceEntry sourceEntry = (SourceEntry) pair.getFirst();
                        int p = ((Number) pair.getSecond()).intValue();
                        String a = sourceEntry.name;
                        // The subtitle is matched chunks over total chunks. For example, "BBC
                        // News" against "bbc one" matches "bbc" and "e" but not " on", which gives
                        // "2/3".
                        String t2 = p + "/" + ngrams.size();
                        // A row is marked when the lower-cased channel name equals the entry's
                        // matchKey, ignoring case.
                        boolean b = kotlin.text.StringsKt.equals(title_lc, sourceEntry.matchKey, true);
                        DialogBuilder.addItem(menu, a, t2, null, false, false, null, null, null, null, null, null, b, null, null, false, null, null, null, new ApplySourceMapping(this.channel, sourceEntry, this.activity, this.onDismiss, this.onChannelChanged, this.onMenuBuilt), 522236);
                    }
                }
            }
            // Every entry is listed again without ranking, so a ranked entry also appears a second
            // time here.
            for (SourceEntry sourceEntry : (List<SourceEntry>) d) {
                String sourceEntry_b = sourceEntry.name;
                boolean b2 = kotlin.text.StringsKt.equals(title_lc, sourceEntry.matchKey, true);
                DialogBuilder.addItem(menu, sourceEntry_b, null, null, false, false, null, null, null, null, null, null, b2, null, null, false, null, null, null, new ApplySourceMappingAlt(this.channel, sourceEntry, this.activity, this.onDismiss, this.onChannelChanged, this.onMenuBuilt), 522238);
            }
            menu.show(this.activity);
            return;
        } catch (Exception exception) {
            Clock.logError(exception, null);
        }
    }
}
