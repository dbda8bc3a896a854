package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;

import kotlin.jvm.functions.Function1;

/**
 * Checks one more channel of a running channel search (the channels whose names did not match
 * at once): a channel whose key matches the query is added to the found set and handed to the
 * listener. Answers 1 to go on and 2 to stop (the listener wants no more, or a newer search has
 * started).
 */
public final class ChannelMatchCallback implements Function1 {
	public final int generation;
	public final Object found;
	public final Object query;
	public final Object listener;

	public ChannelMatchCallback(int generation, Object found, Object query, Object listener) {
		this.generation = generation;
		this.found = found;
		this.query = query;
		this.listener = listener;
	}

	@Override
	public final Object invoke(Object argument) {
		ConcurrentSkipListSet foundSet = (ConcurrentSkipListSet) this.found;
		Channel2 channel = (Channel2) argument;
		if (foundSet.contains(channel)) {
			return 1;
		}
		if (this.generation != Analytics3.generation.get()) {
			return 2;
		}
		String key = Analytics3.keyOf(channel);
		if (key == null || !Analytics3.matches(key, (List) this.query)) {
			return 1;
		}
		foundSet.add(channel);
		return (Boolean) ((Function1) this.listener).invoke(channel) ? 1 : 2;
	}
}
