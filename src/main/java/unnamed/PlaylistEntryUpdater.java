/*
 * Callback that replaces one entry in a list of playlist strings with newly entered text, then
 * saves the whole list and reopens the user EPG sources dialog. The new entry is the trimmed text,
 * prefixed with "-" when negate is set and followed by "|" and the tag when a tag is given. For
 * example, text "abc" with negate true and tag "x" gives "-abc|x".
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class PlaylistEntryUpdater implements Function1 {
    public final ArrayList items;
    public final String oldValue;
    public final boolean negate;
    public final String tag;
    public final ActionContext listener;

    public PlaylistEntryUpdater(ArrayList items, String oldValue, boolean negate, String str, ActionContext listener) {
        this.items = items;
        this.oldValue = oldValue;
        this.negate = negate;
        this.tag = str;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object text) {
        String str = (String) text;
        ArrayList list = this.items;
        // indexOf matches with equals and finds only the first equal entry. If oldValue is absent,
        // or emptyToNull returns null for the text, nothing changes, but Unit is still returned.
        int index = list.indexOf(this.oldValue);
        if (index != -1 && StringUtils2.emptyToNull(str) != null) {
            String prefix = this.negate ? "-" : "";
            String trimmed = StringUtils.trimText(str).toString();
            String tag = this.tag;
            list.set(index, prefix + (tag != null ? StringConcat.concat(trimmed, "|", tag) : trimmed));
            // The entries are joined with ";" and stored under KEY_PLAYLISTS. An empty join goes
            // through emptyToNull before it is stored.
            AnalyticsLogger.put(Settings2.analytics, Settings2.KEY_PLAYLISTS, StringUtils2.emptyToNull(CollectionUtils.joinToString$default(list, ";", null, null, null, 62)));
            UserEpgSourcesKt.showUserEpgSourcesDialog(this.listener);
        }
        return Unit.INSTANCE;
    }
}
