package unnamed;

/** The detail a lifecycle event carries; TaskAction takes it and reads nothing of it. */
public interface EventDetail {
}
