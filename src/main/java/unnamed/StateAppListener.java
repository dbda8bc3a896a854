package unnamed;

/**
 * The state listener AppStd.registerListeners registers.
 */
public final class StateAppListener extends AppListener {
}
