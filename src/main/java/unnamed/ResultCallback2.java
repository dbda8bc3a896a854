/*
 * Callback invoked with a string result. It unescapes the string through StringUtils2, stores it
 * as the BackupState's name, and then passes the state, activity, route id and session tag
 * captured at construction to BackupMenu.handleResult before returning Unit. The argument must be
 * a String, or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

public final class ResultCallback2 implements kotlin.jvm.functions.Function1
{
    public final BackupState state;
    public final BackupMenu owner;
    public final Activity activity;
    public final String routeId;
    public final String sessionTag;
    
    public ResultCallback2(final BackupMenu owner, final BackupState state, final Activity activity, final String routeId, final String sessionTag) {
        this.state = state;
        this.owner = owner;
        this.activity = activity;
        this.routeId = routeId;
        this.sessionTag = sessionTag;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final String unescaped = StringUtils2.unescape((String) o);
        final BackupState state = this.state;
        state.name = unescaped;
        BackupMenu.handleResult(this.owner, state, this.activity, this.routeId, this.sessionTag);
        return Unit.INSTANCE;
    }
}
