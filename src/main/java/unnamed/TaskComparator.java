/*
 * Orders (MigrationTask, factory) pairs by ascending fromVersion only, ignoring toVersion;
 * MigrationTasks.collectTasks sorts its selected tasks with it.
 */
package unnamed;

import java.util.Comparator;

public final class TaskComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        Pair3 t1 = (Pair3) obj1;
        Pair3 t2 = (Pair3) obj2;
        return ComparableUtils.compare(((MigrationTask) t1.first).fromVersion, ((MigrationTask) t2.first).fromVersion);
    }
}
