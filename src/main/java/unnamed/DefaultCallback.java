/*
 * Callback base whose onUpdate ignores the CloseableHolder it receives.
 */
package unnamed;

public class DefaultCallback {
	public void onUpdate(CloseableHolder mediaStatus) {
	
	}
}
