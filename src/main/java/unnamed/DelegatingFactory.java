package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import javax.inject.Provider;

/**
 * The backend registry's provider of the transport runtime's component (as the served
 * MetadataBackendRegistry_Factory): each get() builds a served MetadataBackendRegistry over the
 * application context. Its creation context factory is the served one over the context that
 * CastPlaybackTimeline's supplier gives, with the served wall and uptime clocks (the supplier's
 * own clock copies are not the served Clock type).
 */
public final class DelegatingFactory implements Provider {
    public final SessionHolder contextModule;
    public final CastPlaybackTimeline creationContextProvider;

    public DelegatingFactory(SessionHolder contextModule, CastPlaybackTimeline creationContextProvider) {
        this.contextModule = contextModule;
        this.creationContextProvider = creationContextProvider;
    }

    @Override
    public Object get() {
        Context context = (Context) this.contextModule.get();
        ConverterFactory creationContext = (ConverterFactory) this.creationContextProvider.get();
        return MetadataBackendRegistry_Factory.newInstance(context, CreationContextFactory_Factory.newInstance(
                creationContext.context, TimeModule_EventClockFactory.eventClock(), TimeModule_UptimeClockFactory.uptimeClock()));
    }
}
