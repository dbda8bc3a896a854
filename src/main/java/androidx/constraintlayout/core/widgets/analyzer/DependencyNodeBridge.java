package androidx.constraintlayout.core.widgets.analyzer;

import java.util.List;

/**
 * Door to DependencyNode's package-private run, margin and dependency list and to the
 * package-private HelperReferences run, for the copy of RunGroup's wrap-size walks
 * (unnamed.CriticalPathAnalyzer).
 */
public final class DependencyNodeBridge {
    private DependencyNodeBridge() {
    }

    public static WidgetRun run(DependencyNode node) {
        return node.run;
    }

    public static int margin(DependencyNode node) {
        return node.margin;
    }

    /** The nodes and runs that depend on this node. */
    public static List<Dependency> dependencies(DependencyNode node) {
        return node.dependencies;
    }

    /** Whether the run is a helper's (barrier, guideline group): the walks stop there. */
    public static boolean isHelperRun(WidgetRun run) {
        return run instanceof HelperReferences;
    }
}
