/*
 * Converts between a byte position and playback time through a percentage seek table. Entry k
 * holds, on a 0 to 256 scale, the share of endPosition bytes reached at (k+1) percent of
 * durationUs, so the table has 99 entries. getPosition reads the table forward and getTimeUs
 * inverts it with a floor binary search; without a table they return timeStart and zero.
 */
package unnamed;

public final class SeekTableMap implements PositionSeeker {
    public final long timeStart;
    public final long durationUs;
    public final long dataSize;
    public final long endPosition;
    public final int seekBytes;
    public final long[] seekTable;

    public SeekTableMap(long timeStart, long durationUs, long dataSize, long[] seekTable, long endPosition, int seekBytes) {
        this.timeStart = timeStart;
        this.durationUs = durationUs;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        this.endPosition = endPosition;
        this.seekBytes = seekBytes;
    }

    @Override
    public final long getTimeUs(long positionUs) {
        if (!isSeekable() || positionUs < timeStart) {
            return 0L;
        }
        // Maps the offset past timeStart onto the 0 to 256 scale, e.g. 500 bytes of a 1000-byte
        // endPosition gives 128.
        double position = ((positionUs - timeStart) * 256.0) / endPosition;
        int e = Defaults.binarySearchFloor(seekTable, (long) position, false);
        // An index of -1 means the position lies before the first entry, so the left time is zero
        // percent.
        long leftUs = ((e + 1) * durationUs) / 0x00000064;
        long u = e == -1 ? 0L : seekTable[e];
        // Index 98 is the last entry, so the upper bound becomes the full 256.
        long v = e == 0x00000062 ? 0x00000100L : seekTable[e + 1];
        long rightUs = ((e + 2) * durationUs) / 0x00000064;
        // Interpolates linearly between the two percent marks, e.g. e 4 with 10 s duration spans
        // 500000 to 600000 us; equal neighbours skip the division to avoid dividing by zero.
        return leftUs + (u == v ? 0L : (long) ((position - u) * (rightUs - leftUs) / (v - u)));
    }

    @Override
    public final boolean isSeekable() {
        return seekTable != null;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final long getPosition(long timeUs) {
        if (!isSeekable()) {
            return timeStart;
        }
        // A time of 2.55 s out of 10 s gives 25.5 percent, which reads entries 24 and 25.
        float percent = (timeUs * 100.0f) / durationUs;
        float sum;
        if (percent <= 0.0f) {
            sum = 0.0f;
        } else if (percent >= 100.0f) {
            sum = 256.0f;
        } else {
            int i = (int) percent;
            float u = i == 0 ? 0.0f : seekTable[i - 1];
            float v = i < 0x00000063 ? seekTable[i] : 256.0f;
            sum = FloatMath.interpolate(percent, i, v - u, u);
        }
        // 0.00390625 is 1/256 and turns the table scale back into a fraction of endPosition.
        double scaled = sum * 0.00390625;
        long b = Math.round(scaled * endPosition) + timeStart;
        // Clamps to the last data byte: dataSize minus one when dataSize is known, -1 marking it
        // unknown, otherwise the end of the region derived from timeStart, seekBytes and
        // endPosition.
        return Math.min(b, dataSize != -1 ? dataSize - 1 : timeStart - seekBytes + endPosition - 1);
    }
}
