/*
 * Wraps a BufferSpec, passes true to the base constructor, and hands the spec back unchanged.
 */
package unnamed;

public class OptionsHolder extends BaseOptions {
	public final BufferSpec options;

	public OptionsHolder(BufferSpec options) {
		super(true);
		this.options = options;
	}

	public final BufferSpec getOptions() {
		return this.options;
	}
}
