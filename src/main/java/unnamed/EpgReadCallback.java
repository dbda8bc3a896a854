package unnamed;

/**
 * What a guide read reports to and asks of its statistics holder (StatsRecorder over an
 * EpgResponse): a programme time seen (and whether it also bounds the end range), the date a
 * request starts from (yyyyMMdd), whether a guide id is known and has channels (0 unknown or not
 * ready, 1 none, 2 some) and the read's version.
 */
public interface EpgReadCallback {
    void recordTimestamp(String queryData, boolean isFullQuery);

    int currentDateCode();

    int queryStatus(String query);

    int getVersion();
}
