/*
 * Returns a copy of a Recording put into the RECORDING state, carrying this object's label, path
 * and start time; every other argument and both trailing ints go to Recording.copy exactly as
 * written.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Recording;

public final class RecordingUpdater implements Function1 {
	public final String label;
	public final String path;
	public final long startTime;

	/**
	 * The arguments come in the order start time, label, path, which differs from the field order.
	 */
	public RecordingUpdater(long startTime, String label, String path) {
		this.label = label;
		this.path = path;
		this.startTime = startTime;
	}

	@Override // unnamed.Function1
	public final Object invoke(Object obj) {
		Recording rec = (Recording) obj;
		return Recording.copy(
				rec,
				Recording.State.RECORDING,
				null,
				null,
				this.label,
				this.path,
				null,
				0,
				0L,
				0L,
				0L,
				0,
				this.startTime,
				0L,
				null,
				0,
				0L,
				false,
				null,
				false,
				null,
				null,
				-16982017,
				15);
	}
}
