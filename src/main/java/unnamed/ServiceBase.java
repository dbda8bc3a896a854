package unnamed;

/**
 * Base of the service markers (ServiceMarker).
 */
public interface ServiceBase {
}
