/*
 * Declares a task that takes a ConfigException2 callback and can be started.
 */
package unnamed;

public interface TaskCallback {
	public void setCallback(ConfigException2 callback);
	public void start();
}
