package unnamed;

import java.util.HashMap;

/**
 * Hands out one shared lock object per string key.
 */
public final class LockRegistry {
	public static final HashMap<String, Object> locks = new HashMap<>();

	/**
	 * Returns the lock object for the given key, creating and keeping it on first use.
	 */
	public static final Object getLock(String key) {
		synchronized (locks) {
			Object existing = locks.get(key);
			if (existing == null) {
				existing = new Object();
				locks.put(key, existing);
			}
			return existing;
		}
	}
}
