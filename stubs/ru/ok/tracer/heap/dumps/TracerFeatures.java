// Stand-in for the feature keys of ru.ok.tracer (tracer 1.3.2), which no registry serves.
package ru.ok.tracer.heap.dumps;

public final class TracerFeatures {
    public static final Object heapDumps = "HEAP_DUMPS";

    private TracerFeatures() {
    }
}
