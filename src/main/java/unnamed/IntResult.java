package unnamed;

/** An icon code: a value class around one int (equal codes are equal icons). */
public final class IntResult {
    public final int value;

    public IntResult(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntResult && ((IntResult) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "IntResult(value=" + value + ')';
    }
}
