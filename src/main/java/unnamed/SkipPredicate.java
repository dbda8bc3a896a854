/*
 * A two-argument fold step. It returns true when the accumulated flag is already true or the
 * current SettingsEntry is a ChainableSettings, so a fold over entries tells whether any entry is
 * one.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class SkipPredicate extends Lambda implements Function22 {

    /**
     * Shared instance; 2 is the arity passed to Lambda.
     */
    public static final SkipPredicate INSTANCE = new SkipPredicate(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean predicateResult = (Boolean) obj;
        SettingsEntry thisElement = (SettingsEntry) obj2;
        return predicateResult || ((thisElement instanceof ChainableSettings));
    }

    public SkipPredicate(int arity) {
        super(arity);
    }
}
