/*
 * Orders channels by name regardless of case. Both names are lowercased with the root locale and
 * then compared through ComparableUtils.compareValues.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class ChannelNameComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T a, T b) {
		String first = ((Channel2)a).name;
		String firstKey = first.length() != 0 ? first.toLowerCase(Locale.ROOT) : first;

		String second = ((Channel2)b).name;
		return ComparableUtils.compareValues(firstKey, second.length() != 0 ? second.toLowerCase(Locale.ROOT) : second);
	}
}
