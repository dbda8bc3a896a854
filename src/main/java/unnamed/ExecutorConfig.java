package unnamed;

/**
 * An executor handed in from outside in place of the built callback executor (ExecutorFactory's
 * customDebugExecutor); it is wrapped like the built ones.
 */
public interface ExecutorConfig extends TaskExecutor {
}
