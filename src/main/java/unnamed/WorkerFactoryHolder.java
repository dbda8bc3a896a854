/*
 * Shared provider whose getSource builds a new MaxBannerController on every call.
 */
package unnamed;

public final class WorkerFactoryHolder {
    public static final SourceProvider factory = new SourceProvider() {
        @Override
        public final ScreenController getSource() {
            return new MaxBannerController();
        }
    };
}
