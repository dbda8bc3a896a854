/*
 * Clears the controller's pending key code only if keyEventSerial still equals the token captured
 * when the task was made, so a stale task leaves newer state alone.
 */
package unnamed;

public final class ResetTask implements Runnable {
    public final int token;

    public final SlideDrawerController controller;

    public ResetTask(int token, SlideDrawerController controller) {
        this.token = token;
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (this.token == this.controller.keyEventSerial) {
            this.controller.pendingKeyCode = 0;
        }
    }
}
