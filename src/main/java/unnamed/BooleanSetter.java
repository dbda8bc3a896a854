/*
 * Listener event that casts its target to AnalyticsTracker and passes it the stored flag.
 */
package unnamed;

public final class BooleanSetter implements ListenerEvent {
	public final boolean enabled;
	
	public BooleanSetter(boolean enabled) {
		this.enabled = enabled;
	}
	
	@Override
	public final void invoke(Object object) {
		((AnalyticsTracker) object).setEnabled(this.enabled);
	}
}
