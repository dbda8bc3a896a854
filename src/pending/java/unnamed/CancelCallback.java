package unnamed;

public final class CancelCallback implements Callback5<VoidResult> {
    public final ActionContext context;

    public CancelCallback(ActionContext context) {
        this.context = context;
    }

    @Override
    public final VoidResult invoke() {
        Callback5<VoidResult> onCancel = this.context.onCancel;
        if (onCancel != null) {
            onCancel.invoke();
        }
        return VoidResult.INSTANCE;
    }
}
