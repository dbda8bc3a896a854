/*
 * Reloads a VodLibraryFragment's tabs only while the fragment is added and still has a view, and
 * passes any exception to Clock.report instead of letting it escape run.
 */
package unnamed;

public final class DeferredCheckTask implements Runnable {
	public final VodLibraryFragment owner;

	public DeferredCheckTask(VodLibraryFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		VodLibraryFragment androidX_fragment = owner;
		try {
			if (androidX_fragment.isAdded() && androidX_fragment.getView() != null) {
				androidX_fragment.reloadTabs();
			}
		} catch (Exception e) {
			Logger5 logger = Clock.logger;
			Clock.report(e, null);
		}
	}
}
