// Stand-in for the heap-dump module state of ru.ok.tracer (tracer-heap-dumps 1.3.2), which no registry serves.
package ru.ok.tracer.heap.dumps;

import java.util.HashMap;
import java.util.Map;

public final class Heap {
    /** The build the running app was made from; a saved dump's meta names the build it came from. */
    public static final BuildInfo buildInfo = new BuildInfo();

    private static final Map<Object, Object> CONFIGS = new HashMap<>();

    private Heap() {
    }

    /** Per-feature configurations; the stand-in holds none. */
    public static Map<Object, Object> configs() {
        return CONFIGS;
    }

    public static final class BuildInfo {
        public String buildUuid;
    }
}
