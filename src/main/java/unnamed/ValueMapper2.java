/*
 * Single Function1 that picks one of many small mappings by the kind fixed at construction. Most
 * cases ignore their argument and return a fixed object or Boolean.TRUE, while others read fields
 * of the argument, as the recording, button, chapter, unpacker and expiry cases do. Any throwable
 * from a case is rethrown unchanged.
 */
package unnamed;

import kotlin.collections.EmptySet;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class ValueMapper2 implements Function1 {
    /**
     * Selects the branch of invoke. Values 0 to 16 have their own cases and any other value uses
     * the expiry check.
     */
    public final int kind;

    public ValueMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int kind = this.kind;
            boolean defaultValue = false;
            Context context = null;
            // Each case casts the argument to the type it expects, so a mismatched argument causes
            // a ClassCastException that is rethrown.
            switch (kind) {
                case 0:
                    {
                        PlayerState session = (PlayerState) o;
                        return new MenuEntry(264, null, null);
                    }
                case 1:
                    {
                        Account2 account = (Account2) o;
                        return new PrivacyUrlRequest(StringTable3.decodeString(1));
                    }
                case 2:
                    {
                        Account2 account = (Account2) o;
                        return new PresetSource(StringDecoder6.decode(2));
                    }
                case 3:
                    {
                        Account2 account = (Account2) o;
                        return new StreamUriBuilder(3, null, null, 14);
                    }
                case 4:
                    {
                        Account2 account = (Account2) o;
                        // Returns the account's name as it is, including null.
                        return account.name;
                    }
                case 5:
                    {
                        Account2 account = (Account2) o;
                        return new Importer(null, null, null, 63);
                    }
                case 6:
                    {
                        Channel2 channel = (Channel2) o;
                        return Boolean.TRUE;
                    }
                case 7:
                    {
                        Recording recording = (Recording) o;
                        // Recordings that are not in progress are returned unchanged.
                        if (!recording.state.inProgress) return recording;
                        // An in-progress recording with a positive duration becomes COMPLETED, and
                        // one with zero or negative duration becomes FAILED.
                        Recording.State streamType = recording.durationMs > 0 ? Recording.State.COMPLETED : Recording.State.FAILED;
                        // The copy receives the new state and the current time, and the mask
                        // argument chooses which of the other fields keep the recording's existing
                        // values.
                        return Recording.copy(recording, streamType, null, null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, System.currentTimeMillis(), null, 0, 0L, false, null, false, null, null, -33562625, 15);
                    }
                case 8:
                    {
                        LauncherButtons.ButtonState buttonState = (LauncherButtons.ButtonState) o;
                        String label = buttonState.label;
                        Boolean flag = buttonState.flag;
                        // A null flag maps to the same placeholder used for a null extra, and true
                        // and false map to their own labels.
                        String state = flag == null ? XorStringTableC2.decode(3) : 
                            flag.equals(Boolean.TRUE) ? EnabledLabelStrings.decode(2) : DisabledLabelStrings.decode(4);
                        Object extra = buttonState.extra;
                        // Label, state text and extra are joined with a fixed separator into one
                        // line.
                        return CollectionUtils.joinToString(Arrays.asList(label, state, extra == null ? XorStringTableC2.decode(3) : extra), StringTable2.decode(2), null, null, null, 62);
                    }
                case 9:
                    {
                        FilterItem item = (FilterItem) o;
                        return Boolean.TRUE;
                    }
                case 10:
                    {
                        LoadRequest request = (LoadRequest) o;
                        return Boolean.TRUE;
                    }
                case 11:
                    {
                        ChapterNode chapter = (ChapterNode) o;
                        // True only for season 0 with episode 31 or higher. For example, season 0
                        // episode 31 gives true, while episode 30 or season 1 gives false.
                        return chapter.episode >= 31 && chapter.season == 0 ? true : defaultValue;
                    }
                case 12:
                    {
                        View view = (View) o;
                        return new DirViewHolder(view);
                    }
                case 13:
                    {
                        ActionContext actionContext = (ActionContext) o;
                        Context appCtx = App.appContext;
                        // The string is looked up through App.appContext, with the local context
                        // variable as the only alternative.
                        return (appCtx != null ? appCtx : context).getString(R.string.use_local_search);
                    }
                case 14:
                    {
                        ActionContext actionContext = (ActionContext) o;
                        Context appCtx = App.appContext;
                        return (appCtx != null ? appCtx : context).getString(R.string.show_dir_sep_from_videos);
                    }
                case 15:
                    {
                        ActionContext actionContext = (ActionContext) o;
                        Context appCtx = App.appContext;
                        return (appCtx != null ? appCtx : context).getString(R.string.reload_data);
                    }
                case 16:
                    {
                        ItemUnpacker unpacker = (ItemUnpacker) o;
                        // The first byte is consumed in both branches. A value of 3 selects the
                        // layout with three lists and a stored timestamp.
                        if (unpacker.reader.readByte() == 3) {
                            Set favs = EmptySet.INSTANCE;
                            Set songs = EmptySet.INSTANCE;
                            Set artists = EmptySet.INSTANCE;
                            java.util.List fav = unpacker.readList();
                            // A missing list becomes an empty set, so all three sets are non-null
                            // in this layout.
                            if (fav != null) favs = CollectionUtils.toSet(fav);
                            java.util.List rec = unpacker.readList();
                            if (rec != null) songs = CollectionUtils.toSet(rec);
                            java.util.List ar = unpacker.readList();
                            if (ar != null) artists = CollectionUtils.toSet(ar);
                            long ts = unpacker.readLong();
                            return new LibrarySnapshot(favs, songs, artists, ts);
                        } else {
                            // In the other layout only one list is present, and it fills the
                            // artists set.
                            Set artists = EmptySet.INSTANCE;
                            java.util.List ar = unpacker.readList();
                            if (ar != null) artists = CollectionUtils.toSet(ar);
                            // The two absent sets are passed as null with a mask of 3, and the
                            // snapshot is timestamped with the current time.
                            return new LibrarySnapshot(null, null, artists, System.currentTimeMillis(), 3);
                        }
                    }
                default:
                    {
                        ExpiringEntry s = (ExpiringEntry) o;
                        long expiry = s.payload.expiryTime;
                        Logger5 logger = Clock.mainHandler;
                        // True when the payload's expiry time is earlier than the adjusted current
                        // time, so an entry that expires exactly now is not yet expired.
                        return expiry < System.currentTimeMillis() + Clock.offset;
                    }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Same unchecked rethrow as in TrackerSource: the original throwable passes out of invoke
        // unchanged.
        throw (T) thrown;
    }
}
