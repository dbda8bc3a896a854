package unnamed;

/** The format of the video or audio track a PlayerCore plays: bitrate in bits per second. */
public final class MediaTrackFormat {
    public final int bitrate;
    public final float frameRate;
    public final int channelCount;

    public MediaTrackFormat(int bitrate, float frameRate, int channelCount) {
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.channelCount = channelCount;
    }
}
