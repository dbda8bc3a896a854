package unnamed;

/** The shared app context whose active flag picks the texts of SwitchInvoker kinds 9 and 10; nothing activates it in this copy. */
public final class AppItem {
    private static final AppItem context = new AppItem();
    public volatile boolean active;

    public static AppItem getContext() {
        return context;
    }
}
