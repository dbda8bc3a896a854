package unnamed;

import android.content.Context;

/** What BoundCallback reads of the cast context once its settings bundle arrives: the application context and the session state checker. */
public final class CastContextHolder {
    public Context context;
    public CastStateChecker stateChecker;
}
