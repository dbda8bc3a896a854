package unnamed;

/** The companion object of MultiCallbackAdapter (MultiCallbackAdapter.INSTANCE); it has no members. */
public final class AdapterCompanion {
}
