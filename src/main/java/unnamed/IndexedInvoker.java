/*
 * Tells a PlayerStateListener that the stored index changed, passing the holder's enabled flag as
 * read at invoke time.
 */
package unnamed;

public final class IndexedInvoker implements ListenerEvent {
	public final ItemHolder2 holder;
	public final int index;

	public IndexedInvoker(ItemHolder2 holder, int index) {
		super();
		this.holder = holder;
		this.index = index;
	}

	@Override
	public final void invoke(Object checked) {
		((PlayerStateListener) checked).onChanged(index, holder.enabled);
	}
}
