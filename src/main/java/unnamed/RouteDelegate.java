/*
 * Contract exposing a message descriptor, an integer priority and an enabled flag.
 */
package unnamed;

public interface RouteDelegate {
	MessageDescriptor getInfo();

	int getPriority();

	boolean isEnabled();
}
