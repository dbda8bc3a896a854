package unnamed;

public final class GlobalLifecycle extends Controller {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();

    @Override
    public final State state() {
        return State.RESUMED;
    }

    @Override
    public final void start(SizeReadyRequest request) {
        if (!(request instanceof LifecycleCallbacks)) {
            throw new IllegalArgumentException(request + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        LifecycleCallbacks observer = (LifecycleCallbacks) request;
        observer.onStart();
        observer.onResume();
    }

    @Override
    public final void stop(SizeReadyRequest request) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
