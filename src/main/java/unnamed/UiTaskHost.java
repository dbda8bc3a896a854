package unnamed;

/**
 * The owner of a main-thread update that ActionTask2 kind 3 posts (nothing in this copy makes
 * that kind). What the update did is lost in this copy.
 */
public final class UiTaskHost {

    /** The posted update of one host. */
    public static final class UpdateTask implements Runnable {
        public final UiTaskHost host;

        public UpdateTask(UiTaskHost host) {
            this.host = host;
        }

        @Override
        public void run() {
            throw new IllegalStateException("UiTaskHost update is lost in this copy");
        }
    }
}
