package unnamed;

import java.util.ArrayList;

public final class CriticalPathAnalyzer {
    public WidgetRun start;
    public ArrayList<WidgetRun> nodes;

    public static long computeLatest(DependencyNode node, long v) {
        WidgetRun run = node.run;
        ArrayList<LinearSystem> targets = node.targets;
        if (run instanceof HelperRun) {
            return v;
        }
        int count = targets.size();
        long updated = v;
        for (int i = 0; i < count; i++) {
            LinearSystem target = targets.get(i);
            if (target instanceof DependencyNode) {
                DependencyNode dependencyNode = (DependencyNode) target;
                if (dependencyNode.run != run) {
                    updated = Math.min(updated, computeLatest(dependencyNode, v + dependencyNode.margin));
                }
            }
        }
        DependencyNode end = run.end;
        DependencyNode start = run.start;

        if (node == end) {
            long v2 = v - run.dimension();
            return Math.min(Math.min(updated, computeLatest(start, v2)),
                    v2 - start.margin);
        }
        return updated;
    }

    public static long computeEarliest(DependencyNode node, long v) {
        WidgetRun run = node.run;
        ArrayList<LinearSystem> targets = node.targets;

        if (run instanceof HelperRun) {
            return v;
        }
        int count = targets.size();
        long updated = v;
        for (int i = 0; i < count; i++) {
            LinearSystem target = targets.get(i);
            if (target instanceof DependencyNode) {
                DependencyNode dependencyNode = (DependencyNode) target;
                if (dependencyNode.run != run) {
                    updated = Math.max(updated, computeEarliest(dependencyNode, v + dependencyNode.margin));
                }
            }
        }
        DependencyNode start = run.start;
        DependencyNode end = run.end;
        if (node == start) {
            long v2 = v + run.dimension();
            return Math.max(Math.max(updated, computeEarliest(end, v2)),
                    v2 - end.margin);
        }
        return updated;
    }
}
