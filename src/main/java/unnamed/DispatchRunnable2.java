/*
 * Runnable that scrolls a DpadListController's RecyclerView to a stored index. The only
 * constructor sets kind to 1, which the switch handles in its default branch.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int index;

    public final Object data;
    public final int kind;

public DispatchRunnable2(int i, DpadListController controller) {
        kind = 1;
        this.data = controller;
        this.index = i;
}
    @Override // java.lang.Runnable
    public final void run() {
        switch(kind) {
            default: {
                DpadListController controller = (DpadListController)data;
                // An index at or past items.size() is ignored, so the list is never scrolled past
                // its end.
                if (index < controller.items.size()) {
                    controller.recyclerView.scrollToPosition(index);
                    return;
                }
                break;
            }
        }
    }
}
