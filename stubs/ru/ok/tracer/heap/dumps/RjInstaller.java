// Stand-in for the uncaught-error hook installer of ru.ok.tracer (tracer 1.3.2), which no registry serves.
// Installing does nothing: no hook is put in front of the app's own handler.
package ru.ok.tracer.heap.dumps;

public final class RjInstaller {
    private RjInstaller() {
    }

    public static void install(HeapDumpHook hook) {
    }
}
