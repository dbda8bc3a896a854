package unnamed;

/** The host that DrawableCallbacks keeps as its callback; no member of it is used in this copy. */
public class CallbackHost {
}
