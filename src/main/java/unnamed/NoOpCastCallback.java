package unnamed;

public final class NoOpCastCallback {
}
