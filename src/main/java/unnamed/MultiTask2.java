/*
 * Two-argument callback whose branch is chosen by kind, with arg holding the object that branch
 * works on. The branches open a program from an activity, record a program choice on a channel
 * list adapter, find the next occurrence of any of a set of characters, test a Long against an
 * exclusion set, or load a group and its items into an ItemController.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import java.util.HashSet;
import java.util.List;

public final class MultiTask2 implements Function22 {
    public final int kind;
    public final Object arg;

    public MultiTask2(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.arg;
                Channel channel = (Channel) obj;
                EpgProgram epgProgram = (EpgProgram) obj2;
                // The channel argument is ignored; only the program is opened.
                AppAccess.openProgram(activity, epgProgram, true);
                return Unit.INSTANCE;
            case 1:
                ChannelListAdapter channelListAdapter = (ChannelListAdapter) this.arg;
                Channel channel2 = (Channel) obj;
                EpgProgram epgProgram2 = (EpgProgram) obj2;
                channelListAdapter.programChosen = true;
                AppState2 appState = AppState2.INSTANCE;
                appState.getClass();
                AppState2.events.getClass();
                // The program event is dispatched to app state before onSelected is invoked, so
                // listeners run after the dispatch.
                AppState2.dispatch(appState, new LambdaDispatcher(28, epgProgram2));
                channelListAdapter.onSelected.invoke(new ProgramSelection(epgProgram2, false));
                return Unit.INSTANCE;
            case 2: {
                char[] chars = (char[]) this.arg;
                // obj is the text and obj2 the start index; a hit returns a pair of the index and
                // 1, e.g. a match at 7 gives (7, 1), and no hit returns null.
                int index = TextSearch.indexOfAny((CharSequence) obj, chars, (Integer) obj2, false);
                Pair3 pair;
                if (index < 0) {
                    pair = null;
                } else {
                    pair = new Pair3(index, 1);
                }
                return pair;
            }
            case 3:
                HashSet hashSet = (HashSet) this.arg;
                Long l = (Long) obj;
                // getClass throws on a null key, so null is rejected here rather than treated as
                // absent.
                l.getClass();
                // Works as a filter that keeps ids not present in the set.
                if (hashSet.contains(l)) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                ItemController controller = (ItemController) this.arg;
                GroupItem groupItem = (GroupItem) obj;
                List list = (List) obj2;
                // Group and items are both set before refresh, so the refresh sees the new data.
                controller.group = groupItem;
                controller.items = list;
                controller.refresh();
                return Unit.INSTANCE;
        }
    }
}
