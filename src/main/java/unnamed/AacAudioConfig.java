package unnamed;

/** What an AAC AudioSpecificConfig gives: the sample rate, the channel count and the codecs string. */
public final class AacAudioConfig {
    public final int sampleRate;
    public final int channelCount;
    public final String codecs;

    public AacAudioConfig(int sampleRate, int channelCount, String codecs) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.codecs = codecs;
    }
}
