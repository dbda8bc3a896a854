package unnamed;

public abstract class Dispatcher2 {

    public DispatchCallback callback;

    /**
     * Handles an event.
     * */
    public abstract void handle(NotificationBuilderHolder event);

    /**
     * Return the name of this component. Null by default.
     **/
    public String getName() {
        // Subclasses override this to give a name. Callers must handle null.
        return null;
    }


}
