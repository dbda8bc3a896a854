package unnamed;

import java.io.Serializable;

/** A long that a lambda or a called method can change for its caller. */
public final class LongBox implements Serializable {
	public long value;

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
