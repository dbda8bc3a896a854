/*
 * Records the processor count available to the JVM, read once when the class initializes.
 */
package unnamed;

public final class ProcessorInfo {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
