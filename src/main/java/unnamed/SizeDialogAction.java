package unnamed;

/**
 * Closing a picture-in-picture dialog (place or size) hands on to the task the dialog was opened
 * with, so the menu it came from comes back.
 */
public final class SizeDialogAction implements Function0<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function0<?> task;

    public SizeDialogAction(int kind, kotlin.jvm.functions.Function0<?> task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        return task.invoke();
    }
}
