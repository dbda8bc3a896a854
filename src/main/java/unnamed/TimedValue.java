package unnamed;

/** A value and the app-clock time it was set (0 = not timed); it starts with the supplier's value. */
public final class TimedValue<T> {
    public T value;
    public long time;

    public TimedValue(kotlin.jvm.functions.Function0<? extends T> initial) {
        this.value = initial.invoke();
    }
}
