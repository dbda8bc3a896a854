/*
 * Maps datatransport Priority values to the integers 0, 1 and 2 and back. An EnumMap serves one
 * direction and a SparseArray the other, and both are filled once in the static block.
 */
package unnamed;

import android.util.SparseArray;
import com.google.android.datatransport.Priority;

import java.util.EnumMap;

public final class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue;
    public static final EnumMap<Priority, Integer> valueByPriority = new EnumMap<>(Priority.class);

    public static int toValue(Priority priority) {
        Integer val = valueByPriority.get(priority);
        if (val != null) {
            return val;
        }
        // A Priority with no entry is reported and mapped to 0.
        ErrorHelper.reportMissing(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // An unknown integer is passed as a message to DispatchingAction, and null is returned if
        // that call returns.
        DispatchingAction.throwIllegalArgumentMessage(DispatchingAction.concatWithInt(value, "Unknown Priority for value "));
        return null;
    }

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // The reverse table is built from the forward one, so the two cannot disagree.
        // valueByPriority already exists here because its initializer comes earlier in the class.
        priorityByValue = new SparseArray<>();
        for (Priority priority: valueByPriority.keySet()) {
            final Integer val = valueByPriority.get(priority);
            priorityByValue.append(val, priority);
        }
    }
}
