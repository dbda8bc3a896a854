/*
 * Defers one assignment: each run() stores the captured value into the holder's value field.
 */
package unnamed;

public final class AssignRunnable implements Runnable {

    public final ValueHolder holder;

    public final Object value;

    public AssignRunnable(ValueHolder holder, Object value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        holder.value = value;
    }

}
