package unnamed;

/** Runs the list's pending selection step once laid out, while the list is still on screen. */
public final class ActiveListAction implements Runnable {
    public final DpadListController controller;
    public final LambdaDispatcher action;

    public ActiveListAction(DpadListController controller, LambdaDispatcher action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public final void run() {
        if (controller.recyclerView.isAttachedToWindow()) {
            action.invoke();
        }
    }
}
