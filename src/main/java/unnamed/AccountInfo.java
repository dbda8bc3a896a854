/*
 * Immutable summary of an account: a trial flag, an expiration in seconds, a plan and a note.
 * toString turns whichever of these are present into one line for display, reading labels from the
 * app's string resources.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class AccountInfo {
    public final boolean trial;
    public final Integer expiration;
    public final String plan;
    public final String note;

    // bits 2 and 8 of the mask replace the given values with null defaults
    public AccountInfo(int mask, Integer expiration, String note) {
        // The trial flag is always false and the plan is always null here. For example,
        // createAccountInfo passes mask 15, which has both bits 2 and 8 set, so every field except
        // trial ends up null.
        this(false, (mask & 2) != 0 ? null : expiration, null, (mask & 8) != 0 ? null : note);
    }

    public AccountInfo(boolean trial, Integer expiration, String plan, String note) {
        this.trial = trial;
        this.expiration = expiration;
        this.plan = plan;
        this.note = note;
    }

    @Override
    public final String toString() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (this.trial) {
            Context context = App.appContext;
            arrayList.add(context.getString(R.string.trial_account));
        }
        Integer num = this.expiration;
        if (num != null) {
            Context context = App.appContext;
            // Expiration is held in epoch seconds and multiplied by 1000L to get milliseconds; the
            // long literal keeps the product from overflowing int.
            arrayList.add(context.getString(R.string.expiration) + ": " + TimeFormatUtils.formatYearMonthDay(num.intValue() * 1000L));
        }
        String plan = this.plan;
        if (plan != null) {
            arrayList.add(plan);
        }
        String note = this.note;
        if (note != null) {
            arrayList.add(note);
        }
        // Parts are joined in the order they were added: trial, expiration, plan, note. When
        // nothing is set, the joined list is empty.
        return CollectionUtils.joinToString(arrayList, null, null, null, null, 63);
    }
}
