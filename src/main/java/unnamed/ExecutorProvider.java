package unnamed;

/** What hands out the executors work runs on (main thread, serial background). */
public interface ExecutorProvider {
}
