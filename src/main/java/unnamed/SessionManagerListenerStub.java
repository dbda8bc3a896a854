package unnamed;

import com.google.android.gms.cast.framework.CastSession;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class SessionManagerListenerStub extends ListenerStubBase {
    @NotOnlyInitialized
    public final ValueWriter listener;
    public final Class sessionType;

    public SessionManagerListenerStub(ValueWriter value) {
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
        this.listener = value;
        this.sessionType = CastSession.class;
    }
}
