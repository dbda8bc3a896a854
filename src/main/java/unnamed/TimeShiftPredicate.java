package unnamed;

import kotlin.jvm.functions.Function0;

/** Ids of the accounts whose channels are shown; read once per channel list. */
public final class TimeShiftPredicate implements Function0<int[]> {
    @Override
    public final int[] invoke() {
        return AppSettings.getEnabledAccountIds();
    }
}
