/*
 * Lets a map's entry set answer contains and remove by key lookup. An entry matches only when its
 * key is found and the value stored at that index equals its value by ObjectUtils.equal. Both
 * methods reach the map by casting this to MapEntrySet.
 */
package unnamed;

import java.util.Map;

/**
 * Entry set view that looks entries up in the backing {@link BuilderMap}.
 */
public abstract class AbstractEntrySet extends AbstractSizedSet<Map.Entry<Object, Object>> {
	@Override
	public final boolean contains(Object object) {
		if (!(object instanceof Map.Entry)) return false;
		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
		BuilderMap realMap = ((MapEntrySet) this).map;
		int index = realMap.indexOfKey(entry.getKey());
		if (index < 0) {
			return false;
		}
		return ObjectUtils.equal(realMap.valueArray[index], entry.getValue());
	}

	@Override
	public final boolean remove(Object object) {
		if (!(object instanceof Map.Entry)) return false;
		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
		BuilderMap realMap = ((MapEntrySet) this).map;
		// The mutability check runs before any lookup, so it applies even when nothing matches.
		realMap.checkMutable();
		int index = realMap.indexOfKey(entry.getKey());
		if (index < 0 || !ObjectUtils.equal(realMap.valueArray[index], entry.getValue())) {
			return false;
		}
		realMap.removeAt(index);
		return true;
	}

	public AbstractEntrySet() {
		super(0);
	}
}
