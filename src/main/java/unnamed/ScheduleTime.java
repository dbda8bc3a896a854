package unnamed;

/**
 * The second value BoundHandler.handle passes on to CallbackHost.onCall. What it holds is lost in
 * this copy; no member of it is used.
 */
public final class ScheduleTime {
}
