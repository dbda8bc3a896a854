/*
 * Holds the graph that AppComponentBuilder.build() wires: a SessionHolder over the Context, plus
 * data, executor, scheduler and TransportRuntime providers.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportRuntime;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class AppComponent extends BaseComponent {
    public SessionHolder appModule;
    public Provider dataProvider;
    public Provider<Executor> executorProvider;
    public Provider<Scheduler> schedulerProvider;
    public Provider<TransportRuntime> workerProvider;
}
