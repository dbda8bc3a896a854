package unnamed;

/**
 * One row of a {@link NumberPickerDialog}: its minus and plus buttons move the value by {@code unit},
 * and the row shows the value's share in that unit followed by {@code label}.
 */
public final class NumberPickerDialog$Step {
    public final int start;
    public final int size;
    public final long unit;
    public final String label;
    public final int flags;

    public NumberPickerDialog$Step(int start, int size, long unit, String label, int flags) {
        this.start = start;
        this.size = size;
        this.unit = unit;
        this.label = label;
        this.flags = flags;
    }

    public NumberPickerDialog$Step(int start, int size, long unit, String label) {
        this(start, size, unit, label, 0);
    }
}
