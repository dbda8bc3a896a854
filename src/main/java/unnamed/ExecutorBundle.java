package unnamed;

import java.util.concurrent.Executor;

/** What ExecutorFactory's provider form builds: the four objects its providers give, held together. */
public final class ExecutorBundle {
    public final Executor executor;
    public final Scheduler scheduler;
    public final Pool pool;
    public final Monitor monitor;

    public ExecutorBundle(Executor executor, Scheduler scheduler, Pool pool, Monitor monitor) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.pool = pool;
        this.monitor = monitor;
    }
}
