/*
 * Contract for a component that can be shut down and asked whether it is.
 */
package unnamed;

public interface Shutdownable {
    boolean isShutdown();

    void shutdown();

}
