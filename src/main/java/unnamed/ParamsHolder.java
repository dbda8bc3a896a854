/*
 * Immutable holder of a label and three ints; the constructor takes offset before label.
 */
package unnamed;

public final class ParamsHolder {

	public final String label;
	public final int offset;
	public final int length;
	public final int count;

	public ParamsHolder(final int offset_, final String _label_, final int length_, final int count_) {
		label = _label_;
        offset = offset_;
		length = length_;
		count = count_;
	}
}
