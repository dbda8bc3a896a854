/*
 * Reads the HDMI sink's audio capabilities from a sticky broadcast and answers encoding lookups by
 * binary search over a sorted private copy of the encodings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;

import java.util.Arrays;

/**
 * The audio encodings and channel count the connected HDMI sink takes, from the system's sticky
 * HDMI audio plug broadcast; 16-bit PCM on two channels when no sink reports.
 */
public final class AudioCaps {
    public static final AudioCaps DEFAULT = new AudioCaps(new int[]{AudioFormat.ENCODING_PCM_16BIT}, 2);

    public final int[] supportedEncodings;
    public final int maxChannelCount;

    public AudioCaps(int[] supportedEncodings, int maxChannelCount) {
        // The copy is sorted so that supportsEncoding can binary-search it; a null list becomes
        // empty, so every encoding is then reported unsupported.
        if (supportedEncodings != null) {
            this.supportedEncodings = Arrays.copyOf(supportedEncodings, supportedEncodings.length);
            Arrays.sort(this.supportedEncodings);
        } else {
            this.supportedEncodings = new int[0];
        }
        this.maxChannelCount = maxChannelCount;
    }

    public static AudioCaps fromContext(Context context) {
        // With a null receiver nothing is registered; the call only returns the last sticky HDMI
        // plug intent, or null if none was sent.
        Intent intent = context.registerReceiver(null, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        if (intent == null || intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
            return DEFAULT;
        }
        // A missing channel-count extra gives 0.
        return new AudioCaps(intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS), intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 0));
    }

    public boolean supportsEncoding(int encoding) {
        return Arrays.binarySearch(this.supportedEncodings, encoding) >= 0;
    }
}
