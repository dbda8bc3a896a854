package unnamed;

/**
 * What the cast seek bar shows (the served library's widget.zze, with its fields named): the range
 * from min to max, the offset of the shown positions, the seekable live window and whether the
 * stream is live. RemoteSeekBarController fills it and hands it to the bar through
 * CastSeekBarBridge.setState.
 */
public final class SeekBarState {
    public int min;
    public int max;
    public int offset;
    public int seekableStart;
    public int seekableEnd;
    public boolean live;
}
