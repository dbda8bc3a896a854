/*
 * Builds an AppComponent from a Context. A SessionHolder wraps the context, and each factory is
 * wrapped with Providers.provider and stored on the component. Later factories read the earlier
 * providers back from the component, so build() depends on the order of assignments inside it and
 * needs context set before it is called.
 */
package unnamed;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponentBuilder {
    public Context context;

    /**
     * When context is null, nothing is built and the IllegalStateException message names
     * android.content.Context.
     */
    public final AppComponent build() {
        Context context = this.context;
        if (context != null) {
            AppComponent appComponent = new AppComponent();
            appComponent.executorProvider = Providers.provider(ExecutionModule_ExecutorFactory.create());
            SessionHolder contextModule = new SessionHolder(context);
            appComponent.appModule = contextModule;
            CastPlaybackTimeline timeline = new CastPlaybackTimeline(contextModule);
            appComponent.dataProvider = Providers.provider(new DelegatingFactory(contextModule, timeline));
            // Reads back the SessionHolder stored just above. These reads, and the reads of the
            // executor and data providers further down, only work because those fields are
            // assigned first; reordering the assignments would hand nulls to the factories.
            SessionHolder module = appComponent.appModule;
            MultiCallbackAdapter callbackAdapter = new MultiCallbackAdapter(module);
            // This one scheduler provider is shared by the rest of the graph: it goes to
            // WorkSchedulerFactory once, and twice each to DependencyFactory, Router and
            // ExecutorFactory.
            Provider schedulerProvider = Providers.provider(new SchedulerFactory(callbackAdapter));
            appComponent.schedulerProvider = schedulerProvider;
            NoOpNetworkObserver networkObserver = new NoOpNetworkObserver();
            SessionHolder serviceModule = appComponent.appModule;
            WorkSchedulerFactory serviceFactory = new WorkSchedulerFactory(serviceModule, schedulerProvider, networkObserver);
            Provider<Executor> executorProvider = appComponent.executorProvider;
            Provider dataProvider = appComponent.dataProvider;
            DependencyFactory workerFactory = new DependencyFactory(executorProvider, dataProvider, serviceFactory, schedulerProvider, schedulerProvider);
            Router router = new Router(serviceModule, dataProvider, schedulerProvider, serviceFactory, executorProvider, schedulerProvider);
            ExecutorFactory executorFactory = new ExecutorFactory(executorProvider, schedulerProvider, serviceFactory, schedulerProvider);
            // workerProvider is the component's TransportRuntime source, built by
            // CompositeWorkerFactory from the three factories above.
            appComponent.workerProvider = Providers.provider(new CompositeWorkerFactory(workerFactory, router, executorFactory));
            return appComponent;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
}
