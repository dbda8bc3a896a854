/*
 * Orders strings by length, shortest first, comparing the two lengths through
 * ComparableUtils.compareValues.
 */
package unnamed;

import java.util.Comparator;

public final class StringLengthComparatorB<T> implements Comparator<T> {
	@Override
	public final int compare(T a, T b) {
		return ComparableUtils.compareValues(((String)a).length(), ((String)b).length());
	}
}
