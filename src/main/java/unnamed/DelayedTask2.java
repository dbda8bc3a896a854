/*
 * Runs one of two deferred actions chosen by which constructor was used: mode 0 schedules a
 * StreamReloadTask for the current channel's source on the main handler, and mode 1 forwards a
 * chapter selection to OptionsCallback.handleSelection.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

public final class DelayedTask2 implements Function0 {
	public final int mode;
	public final Object target;
	/**
	 * Holds the token in mode 0 and the selected index in mode 1.
	 */
	public final int id;
	public final Object argA;
	public final Object argB;

	public DelayedTask2(ExoPlayerAdapter owner, int token, ExoPlayerWrapper player, String error) {
		this.mode = 0;
		this.target = owner;
		this.id = token;
		this.argA = player;
		this.argB = error;
	}

	public DelayedTask2(OptionsCallback host, ChapterNode node, int index, MultiActionTask dialog) {
		this.mode = 1;
		this.target = host;
		this.argA = node;
		this.id = index;
		this.argB = dialog;
	}

	@Override
	public final Object invoke() {
		switch (this.mode) {
			case 0:
				ExoPlayerAdapter owner = (ExoPlayerAdapter) this.target;
				ExoPlayerWrapper player = (ExoPlayerWrapper) this.argA;
				String error = (String) this.argB;
				PlayerState state = owner.playerState;
				String sourceId = state.sourceIdFor(state.channel);

				// When the current channel has no source id, nothing is scheduled.
				if (sourceId == null) {
					return Unit.INSTANCE;
				}

				Logger5 mainHandler = Clock.mainHandler;
				// With -1 the post branch is taken, so the reload runs later on the main handler,
				// not within invoke.
				long delay = Integer.valueOf(-1).longValue();

				StreamReloadTask task = new StreamReloadTask(this.id, owner, player, sourceId, error);

				if (delay <= 0) {
					((Handler) Clock.mainHandler.getValue()).post(task);
				} else {
					((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
				}

				return Unit.INSTANCE;

			default:
				((OptionsCallback) this.target).handleSelection((ChapterNode) this.argA, this.id, (MultiActionTask) this.argB);
				return Unit.INSTANCE;
		}
	}
}
