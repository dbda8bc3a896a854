/*
 * Two mirrored recursive walks over a ConstraintLayout dependency graph bound a node's position:
 * computeLatest keeps the minimum and computeEarliest the maximum over paths to dependent nodes in
 * other runs, each hop adding that node's margin. A node of a helper run stops the walk and
 * returns the incoming value. On reaching its run's far anchor (the end for computeLatest, the
 * start for computeEarliest), a walk also crosses the run by its wrap dimension and continues from
 * the opposite anchor.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNodeBridge;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;
import java.util.List;

public final class CriticalPathAnalyzer {
    public WidgetRun start;
    public ArrayList<WidgetRun> nodes;

    public static long computeLatest(DependencyNode node, long v) {
        WidgetRun run = DependencyNodeBridge.run(node);
        // The walk follows the nodes that depend on this one (the library's dependencies list).
        List<Dependency> targets = DependencyNodeBridge.dependencies(node);
        if (DependencyNodeBridge.isHelperRun(run)) {
            return v;
        }
        int count = targets.size();
        long updated = v;
        for (int i = 0; i < count; i++) {
            Dependency target = targets.get(i);
            if (target instanceof DependencyNode) {
                DependencyNode dependencyNode = (DependencyNode) target;
                // Dependents in the same run are skipped here, because the run's own start-end
                // link is handled once below.
                if (DependencyNodeBridge.run(dependencyNode) != run) {
                    updated = Math.min(updated, computeLatest(dependencyNode, v + DependencyNodeBridge.margin(dependencyNode)));
                }
            }
        }
        DependencyNode end = run.end;
        DependencyNode start = run.start;

        if (node == end) {
            // Stepping back across the run: with v 300, wrap dimension 100 and start margin 8, the
            // start walk begins at 200 and the last candidate is 192.
            long v2 = v - run.getWrapDimension();
            return Math.min(Math.min(updated, computeLatest(start, v2)),
                    v2 - DependencyNodeBridge.margin(start));
        }
        return updated;
    }

    public static long computeEarliest(DependencyNode node, long v) {
        WidgetRun run = DependencyNodeBridge.run(node);
        // The walk follows the nodes that depend on this one (the library's dependencies list).
        List<Dependency> targets = DependencyNodeBridge.dependencies(node);

        if (DependencyNodeBridge.isHelperRun(run)) {
            return v;
        }
        int count = targets.size();
        long updated = v;
        for (int i = 0; i < count; i++) {
            Dependency target = targets.get(i);
            if (target instanceof DependencyNode) {
                DependencyNode dependencyNode = (DependencyNode) target;
                if (DependencyNodeBridge.run(dependencyNode) != run) {
                    updated = Math.max(updated, computeEarliest(dependencyNode, v + DependencyNodeBridge.margin(dependencyNode)));
                }
            }
        }
        DependencyNode start = run.start;
        DependencyNode end = run.end;
        if (node == start) {
            // Mirror of the end case: with v 0, wrap dimension 100 and end margin 8, the
            // candidates are updated, the walk from the end at 100, and 92.
            long v2 = v + run.getWrapDimension();
            return Math.max(Math.max(updated, computeEarliest(end, v2)),
                    v2 - DependencyNodeBridge.margin(end));
        }
        return updated;
    }
}
