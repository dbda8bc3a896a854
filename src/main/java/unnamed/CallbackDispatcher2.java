/*
 * Packs several unrelated two-argument callbacks into one Function22 class. The id chooses the
 * behaviour and receiver holds the object that behaviour needs. Cases 0 and 1 update channel marks
 * and the guide selection, case 2 opens a channel group, and cases 3 and 4 forward to another
 * handler. Case 5 finds the earliest of several strings in a text, while case 6 and the default
 * act as predicates returning Boolean. Arguments arrive as Object and are cast per case, so each
 * id must be paired with a matching receiver and argument types or a ClassCastException follows.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import kotlin.Unit;

import android.app.Activity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class CallbackDispatcher2 implements Function22 {
    /**
     * Selects the branch in invoke; any value other than 0 to 6 falls to the default
     * set-membership test.
     */
    public final int id;
    /**
     * Captured object whose type depends on id: a callback, dialog, program, media handler,
     * handler, string list, string or HashSet.
     */
    public final Object receiver;

    public CallbackDispatcher2(int id, Object receiver) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Function0 callback5 = (Function0) this.receiver;
                // Channels in the first collection get the child flag set to true and those in the
                // second have it cleared to null; a channel in both ends up cleared because the
                // second loop runs last.
                Collection marked = (Collection) obj;
                Collection unmarked = (Collection) obj2;
                Iterator markedIterator = marked.iterator();
                while (markedIterator.hasNext()) {
                    ((Channel2) markedIterator.next()).getEpgProgram().setChild(Boolean.TRUE);
                    ChannelCache snapshot = AppState2.snapshot;
                    // Drops the cached snapshot after every single change and asks the throttle to
                    // schedule work if due, so the invalidation repeats once per channel rather
                    // than once per call.
                    snapshot.snapshot = null;
                    snapshot.slowThrottle.scheduleIfDue();
                }
                Iterator unmarkedIterator = unmarked.iterator();
                while (unmarkedIterator.hasNext()) {
                    ((Channel2) unmarkedIterator.next()).getEpgProgram().setChild((Boolean) null);
                    ChannelCache snapshot = AppState2.snapshot;
                    snapshot.snapshot = null;
                    snapshot.slowThrottle.scheduleIfDue();
                }
                // The completion callback is optional and runs once, after both collections are
                // processed.
                if (callback5 != null) {
                    callback5.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                GuideDialog guideDialog = (GuideDialog) this.receiver;
                Channel2 channel2 = (Channel2) obj;
                MediaTrack2 mediaTrack2 = (MediaTrack2) obj2;
                GuideCache state = guideDialog.guideState;
                GuideCache guideCache = null;
                if (state == null) {
                    state = null;
                }
                // indexOf yields -1 when the channel is not in the guide's channel list.
                state.selectedIndex = state.channels.indexOf(channel2);
                GuideCache current = guideDialog.guideState;
                if (current == null) {
                    current = null;
                }
                current.currentProgram = mediaTrack2;
                if (mediaTrack2 != null) {
                    GuideCache latest = guideDialog.guideState;
                    if (latest != null) {
                        guideCache = latest;
                    }
                    // Keeps the time from falling before the cursor: a program starting at 1000
                    // with cursor 1500 stores 1500, while one starting at 2000 stores 2000. With
                    // no program, lastUpdate keeps its old value.
                    current.lastUpdate = Math.max(mediaTrack2.info.startTime, guideCache.cursorTime);
                }
                // The selection, program and time are all written before refreshPreview and
                // onProgramTapped run.
                guideDialog.refreshPreview();
                guideDialog.onProgramTapped(channel2, mediaTrack2);
                return Unit.INSTANCE;
            case 2:
                ChannelProgram channelProgram = (ChannelProgram) this.receiver;
                Activity activity = (Activity) obj;
                BrowseFragment browseFragment = (BrowseFragment) obj2;
                String name = channelProgram.getName();
                // The group is looked up by the program's name.
                ChannelGroup group = LauncherButtons.Companion.findByName(name);
                // The live fragment opens only when a group is found and GroupPicker.launch returns
                // false. With no group, nothing happens.
                if (group != null && !GroupPicker.launch(activity, group, new ActivityActionLambda2(browseFragment, 0), null, 20)) {
                    String title = Messages.get(2);
                    LiveFragment liveFragment = new LiveFragment();
                    liveFragment.channelProvider = new GroupPairProvider(group);
                    browseFragment.openFragment(title, liveFragment, true, new IndexedCallback(23));
                }
                return Unit.INSTANCE;
            case 3:
                MediaJsonHandler mediaJsonHandler = (MediaJsonHandler) this.receiver;
                // Both arguments are ignored; the handler always receives null.
                mediaJsonHandler.invoke((Object) null);
                return Unit.INSTANCE;
            case 4:
                Function22 handler = (Function22) this.receiver;
                Integer code = (Integer) obj;
                String message = (String) obj2;
                // With no handler the code and message are dropped and Unit is still returned.
                if (handler != null) {
                    handler.invoke(code, message);
                }
                return Unit.INSTANCE;
            case 5:
                // Finds the first of the strings that occurs at or after the start index;
                // yields its index and length, or null.
                List list = (List) this.receiver;
                CharSequence charSequence = (CharSequence) obj;
                int intValue = ((Integer) obj2).intValue();
                Collection candidates = list;
                Pair match;
                search:
                {
                    // A lone candidate takes the plain indexOf path, case-sensitive, starting at
                    // the given index.
                    if (candidates.size() == 1) {
                        Iterable iterable = candidates;
                        Object single;
                        if (iterable instanceof List) {
                            single = CollectionsKt.single((List) iterable);
                        } else {
                            Iterator iterator = iterable.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            single = iterator.next();
                            if (iterator.hasNext()) {
                                throw new IllegalArgumentException("Collection has more than one element.");
                            }
                        }
                        String candidate = (String) single;
                        int index = StringsKt.indexOf(charSequence, candidate, intValue, false);
                        match = index >= 0 ? new Pair(Integer.valueOf(index), candidate) : null;
                    } else {
                        // A negative start is clamped to 0. The range runs up to and including the
                        // text length, so at the very end only an empty candidate can match.
                        intValue = intValue < 0 ? 0 : intValue;
                        IntProgression range = new IntRange(intValue, charSequence.length(), 1);
                        int step = range.step;
                        int last = range.last;
                        if (charSequence instanceof String) {
                            if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                                while (true) {
                                    // At each position the candidates are tried in list order and
                                    // the first whose whole text matches there wins, even if a
                                    // longer one later in the list would also match. Example: text
                                    // "a;b" with [";", "b"] from 0 gives position 1 with ";".
                                    Iterator iterator = candidates.iterator();
                                    Object found;
                                    String prefix;
                                    do {
                                        if (!iterator.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = iterator.next();
                                        prefix = (String) found;
                                    } while (!prefix.regionMatches(0, (String) charSequence, intValue, prefix.length()));
                                    String matched = (String) found;
                                    if (matched != null) {
                                        match = new Pair(Integer.valueOf(intValue), matched);
                                        break search;
                                    }
                                    // Once the last position has been tried the loop ends with no
                                    // match.
                                    if (intValue == last) {
                                        break;
                                    }
                                    intValue += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                            while (true) {
                                Iterator iterator = candidates.iterator();
                                Object found;
                                String prefix;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                    prefix = (String) found;
                                } while (!prefix.regionMatches(false, 0, charSequence.toString(), intValue, prefix.length()));
                                String matched = (String) found;
                                if (matched != null) {
                                    match = new Pair(Integer.valueOf(intValue), matched);
                                    break search;
                                }
                                if (intValue == last) {
                                    break;
                                }
                                intValue += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    // The matched string is replaced by its length, so the caller gets (start
                    // index, length), for example (1, 1) for ";" found at 1.
                    return new Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
                }
                return null;
            case 6:
                String text = (String) this.receiver;
                Catalog catalog = (Catalog) obj;
                int entryIndex = ((Integer) obj2).intValue();
                // True when text begins with the title at entryIndex, case-sensitive; an index
                // outside the titles array throws.
                return Boolean.valueOf(StringsKt.startsWith(text, catalog.titles[entryIndex], false));
            default:
                HashSet hashSet = (HashSet) this.receiver;
                Long l = (Long) obj;
                // True for ids not yet in the set, so it serves as a filter that keeps unseen
                // values.
                return Boolean.valueOf(!hashSet.contains(l));
        }
    }
}
