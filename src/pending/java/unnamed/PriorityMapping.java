package unnamed;

import android.util.SparseArray;

import java.util.EnumMap;

public final class PriorityMapping {
    public static final SparseArray<PriorityLevel> priorityByValue;
    public static final EnumMap<PriorityLevel, Integer> valueByPriority = new EnumMap<>(PriorityLevel.class);

    public static int toValue(PriorityLevel priority) {
        Integer val = valueByPriority.get(priority);
        if (val != null) {
            return val;
        }
        ErrorHelper.reportMissing(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static PriorityLevel fromValue(int value) {
        PriorityLevel priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        DispatchingAction.throwIllegalArgumentMessage(DispatchingAction.concatWithInt(value, "Unknown Priority for value "));
        return null;
    }

    static {
        valueByPriority.put(PriorityLevel.DEFAULT, 0);
        valueByPriority.put(PriorityLevel.VERY_LOW, 1);
        valueByPriority.put(PriorityLevel.HIGHEST, 2);
        priorityByValue = new SparseArray<>();
        for (PriorityLevel priority: valueByPriority.keySet()) {
            final Integer val = valueByPriority.get(priority);
            priorityByValue.append(val, priority);
        }
    }
}
