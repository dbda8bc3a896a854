/*
 * Serves as one Function1 with two behaviours, chosen by kind and fixed by which constructor ran.
 * Kind 0 is a keep-or-drop predicate over cache index entries that combines a TTL bound, a set of
 * pending removals and a caller predicate. Kind 1 handles an entered four-character code: a valid
 * one resets PinManager state and runs the callback, and an invalid one shows an error and may
 * schedule a delayed retry.
 */
package unnamed;

import kotlin.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class CodeEntryHandler implements Function1 {
    /**
     * Holds the pending-removal array for kind 0 or the activity for kind 1; invoke casts it back
     * according to kind.
     */
    public final Object target;
    public final int level;
    public final Function callback;
    /**
     * Set to 0 by the cache constructor and 1 by the activity constructor; any value other than 0
     * takes the code-entry branch.
     */
    public final int kind;

    public CodeEntryHandler(int keepMs, DiskCacheStore.PendingRemoval[] pendingRemovals, DiskCacheStore store, Function1 keepPredicate) {
        this.target = pendingRemovals;
        // keepMs is stored in level and compared against each entry's ttl in invoke.
        this.level = keepMs;
        this.callback = keepPredicate;
        this.kind = 0;
    }

    public CodeEntryHandler(int level, Function0 callback, Activity activity) {
        this.target = activity;
        this.level = level;
        this.callback = callback;
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object input) {
        int level = this.kind;
        boolean valid = true;
        Function baseCallback = this.callback;
        int i = this.level;
        Object target = this.target;
        switch (level) {
            case 0: {
                boolean keep;
                DiskCacheStore.PendingRemoval[] removals = (DiskCacheStore.PendingRemoval[]) target;
                Function1 keepFn = (Function1) baseCallback;
                Map.Entry entry = (Map.Entry) input;
                String key = (String) entry.getKey();
                IndexEntry value = (IndexEntry) entry.getValue();
                int pendingRemoval = value.ttl;
                // An entry passes this bound when its ttl is 0 or at least level: with level 500,
                // ttl 300 fails while ttl 0 or 800 passes.
                if (pendingRemoval == 0 || i <= pendingRemoval) {
                    keep = true;
                } else {
                    keep = false;
                }
                boolean protectedLine = false;
                // Entries found among the pending removals are dropped even when they pass the
                // bound; the empty-array check skips the lookup.
                if (keep && removals.length != 0 && DiskCacheStore.containsEntry(removals, value)) {
                    protectedLine = true;
                }
                boolean shouldKeep = true;
                if (protectedLine) {
                    shouldKeep = false;
                } else {
                    if (!keep) {
                        shouldKeep = false;
                    } else {
                        // Only entries that pass both checks reach the caller predicate, which
                        // receives the key alone.
                        shouldKeep = ((Boolean) keepFn.invoke(key)).booleanValue();
                    }
                }
                valid = shouldKeep;
                // Returns a boxed Boolean, unlike the Unit returned by the code-entry branch.
                return valid;
            }
            default: {
                Activity activity = (Activity) target;
                Function0 onValidCallback = (Function0) baseCallback;
                String input2 = (String) input;
                // The length check runs first, so CodeValidator only ever sees four-character
                // input.
                if (input2.length() == 4 && CodeValidator.isValid(input2)) {
                    Settings2.AnalyticsLogger.put(Settings2.codeEvent, Settings2.codeAction, input2);
                    CodeRequest codeRequest = new CodeRequest(input2, 0);
                    // Installs the new code as current and zeroes attempts and lockedUntil, so
                    // earlier failed tries no longer count.
                    PinManager.current = new Logger5(codeRequest);
                    Logger5 loggerValue = PinManager.current;
                    PinManager.attempts = 0L;
                    PinManager.lockedUntil = 0L;
                    if (onValidCallback != null) {
                        onValidCallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                UiHelper uiHelper = UiHelper.instance;
                Context context = App.appContext;
                String restricted = context.getString(R.string.cfg_set_restricted_code);
                Context context2 = App.appContext;
                // The message joins the restricted-code label, the entered code and the generic
                // error text with ": " separators.
                UiHelper.showMessageNoDuration(uiHelper, activity, Joiner.concat5(restricted, ": ", input2, ": ", context2.getString(R.string.error_occurred)));
                // A retry is scheduled only for level 1 or 2; level 0, or 3 and above, only shows
                // the error. The retry runs 1500 ms later on Clock's handler with the same level,
                // callback and activity.
                if (1 <= i && i < 3) {
                    CodeEntryRetry delayedRetry = new CodeEntryRetry(i, onValidCallback, activity);
                    ((Handler) Clock.handler.getValue()).postDelayed(delayedRetry, 1500L);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
