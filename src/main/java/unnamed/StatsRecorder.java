/*
 * Implements EpgReadCallback on one shared EpgResponse: it widens the response's start and end
 * timestamp bounds as queries arrive, builds a yyyymmdd date code from the earliest channel data,
 * reports a status for a query id, and exposes the response version.
 */
package unnamed;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public final class StatsRecorder implements EpgReadCallback {
	public final EpgResponse response;

	public StatsRecorder(EpgResponse response) {
		super();
		this.response = response;
	}

	@Override
	public final void recordTimestamp(String queryData, boolean isFullQuery) {
		// A negative bound means unset, so the first timestamp fills it; after 500 and then 200,
		// minStart is 200 and maxStart is 500.
		if (queryData != null) {
			String value = StringUtils2.extractValue(queryData);
			if (value != null) {
				long timestampMs = NoOpNetworkObserver.parseTimestamp(value);
				long currentMinStart = response.minStart;
				if (currentMinStart < 0 || currentMinStart > timestampMs) {
					response.minStart = timestampMs;
				}
				long currentMaxStart = response.maxStart;
				if (currentMaxStart < 0 || currentMaxStart < timestampMs) {
					response.maxStart = timestampMs;
				}
				// End bounds move only for full queries, so they can cover a narrower span than
				// the start bounds.
				if (isFullQuery) {
					long currentMinEnd = response.minEnd;
					if (currentMinEnd < 0 || currentMinEnd > timestampMs) {
						response.minEnd = timestampMs;
					}
					long currentMaxEnd = response.maxEnd;
					if (currentMaxEnd < 0 || currentMaxEnd < timestampMs) {
						response.maxEnd = timestampMs;
					}
				}
			}
		}
	}

	@Override
	public final int currentDateCode() {
		long epmMinStartTime = System.currentTimeMillis();
		ArrayList<Channel2> channels = response.channels;
		for (Channel2 channel : channels) {
			long[] epgInterval = response.rangeOf(channel);
			// The minimum starts at the current time, so the result never exceeds now; for each
			// channel, rangeOf's first element minus its second is compared.
			epmMinStartTime = Math.min(epmMinStartTime, epgInterval[0] - epgInterval[1]);
		}
		TimeZone utc = TimeZone.getTimeZone("UTC");
		Calendar calendar = Calendar.getInstance(utc);
		// two days before the earliest start
		long normalizedTimeMinStart = epmMinStartTime - 172800000;
		calendar.setTimeInMillis(normalizedTimeMinStart);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		// Calendar months are 0-based, hence the plus one; month 3 and day 15 add 315 to year
		// times 10000.
		return year * 10000 + month * 100 + calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public final int queryStatus(String query) {
		EpgResponse response = this.response;
		ArrayList<Channel2> channels = response.channels;
		// Returns 0 if the response is not ready or the id is unknown; otherwise pruneChannels
		// edits the shared channel list, giving 1 if the list is now empty and 2 if channels
		// remain.
		if (!response.ready || !response.ids.contains(query)) {
			return 0;
		}
		response.pruneChannels(query, channels);
		return channels.isEmpty() ? 1 : 2;
	}

	@Override
	public final int getVersion() {
		return response.version;
	}
}
