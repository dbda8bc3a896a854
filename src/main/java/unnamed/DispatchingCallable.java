/*
 * Function0 that packs several small callbacks into one class. kind picks the branch, and first
 * and second carry that branch's two operands, each cast to the type the branch expects. Branches
 * 1 and 3 return a value: a regex match or null, and a chapter lookup result. Every other branch
 * runs for its side effects and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;

import studio.daldefen.ottnavigator.ChannelSettings;

public final class DispatchingCallable implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

public DispatchingCallable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
}
    @Override
    public final Object invoke() {
        long longValue;
        // A kind whose operands are not of the types its branch casts to fails here with a
        // ClassCastException.
        switch(kind) {
            case 0:
                {
                    TrackedEntry entry = (TrackedEntry) first;
                    Function0 request = (Function0) second;
                    // The offerRecentArchive setting is turned off before the entries tracked for
                    // this request are expired.
                    Settings2.AnalyticsLogger.set(Settings2.Companion, Settings2.offerRecentArchive, Boolean.FALSE);
                    RequestCancelHelper.expireEntriesFor(entry, request);
                    break;
                }
            case 1:
                {
                    RegexPattern holder = (RegexPattern)first;
                    CharSequence input = (CharSequence) second;
                    Matcher matcher = holder.nativePattern.matcher(input);
                    // find(0) resets the matcher and searches from the first character. A miss
                    // yields null rather than a result object.
                    return matcher.find(0) ? new RegexMatchResult(matcher, input) : null;
                }
            case 2:
                SearchItemHolder itemHolder = (SearchItemHolder) second;
                AppState2.INSTANCE.getClass();
                Channel2 ch = (Channel2) first;
                long n = 0L;
                String desc = ChannelRepository.getCurrentProgram(AppState2.repository, ch, false, n, 6).getDisplayName();
                Logger5 mainHandler = Clock.mainHandler;
                // longValue is -1, so the test below fails and the search task is handed to the
                // main handler's post with no delay.
                longValue = Integer.valueOf(-1).longValue();
                SearchItemRunnable searchTask = new SearchItemRunnable(itemHolder, ch, desc);
                n = 0L;
                if (longValue > n) {
                    ((Handler)Clock.mainHandler.getValue()).postDelayed(searchTask, longValue);
                    break;
                } else {
                    ((Handler)Clock.mainHandler.getValue()).post(searchTask);
                    break;
                }
            case 3:
                return ChapterIndex.lookup((ChapterIndex) first, (ChapterNode) second, null, null, 6);
            case 4:
                ChapterNode chapter = (ChapterNode)first;
                ChannelSettings settings = (ChannelSettings)second;
                AppState2.INSTANCE.getClass();
                AppState2.store.refresh(chapter, new ChapterUpdate(settings, chapter, 0));
                break;
            default:
                {
                    WeakReference reference = (WeakReference) first;
                    Integer position = (Integer) second;
                    Logger5 handlerHolder = Clock.mainHandler;
                    // As in branch 2, the delay is -1, so the dismiss task goes through post and
                    // runs once the main queue reaches it.
                    longValue = Integer.valueOf(-1).longValue();
                    DialogDismissRunnable task = new DialogDismissRunnable(reference, position);
                    if (longValue <= 0L) {
                        ((Handler)Clock.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler)Clock.mainHandler.getValue()).postDelayed(task, longValue);
                    }
                }
        }
        return Unit.INSTANCE;
        }
    }
