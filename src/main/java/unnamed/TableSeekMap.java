/*
 * Maps a time in microseconds to a table value: the time is converted to timeScale units,
 * binary-searched in table.delegate, and the matching table.cache entry plus offset is returned;
 * with timeScale 90000, 2,000,000 µs searches for 180000.
 */
package unnamed;

public final class TableSeekMap implements TimeSource {
    public final WorkDependencyDao table;
    public final long timeScale;
    public final long offset;

    public TableSeekMap(WorkDependencyDao table, long timeScale, long offset) {
        this.table = table;
        this.timeScale = timeScale;
        this.offset = offset;
    }

    @Override
    public final boolean isComplete() {
        return true;
    }

    @Override
    public final long scaleTime(long timeUs) {
        return offset
                + ((long[]) table.cache)[Loader.binarySearch((long[]) table.delegate, timeUs * timeScale / 1000000L, true)];
    }
}
