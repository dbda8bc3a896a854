// Stand-in for the out-of-memory hook of ru.ok.tracer (tracer-heap-dumps 1.3.2), which no registry serves.
// The real hook writes dump-tmp.hprof on an OutOfMemoryError; this one never writes a dump.
package ru.ok.tracer.heap.dumps;

public final class HeapDumpHook {
}
