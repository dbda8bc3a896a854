/*
 * Saves a per-channel audio gain and applies it at once if that channel is the one now selected. A
 * gain of 0 clears the "radio/gain/<id>" setting; any other value is stored as its decimal string.
 * A running channel gets the new factor on the filter of both the primary and the secondary
 * player, whichever exist. RetryController.reset() runs in every case before Unit is returned.
 */
package unnamed;

import kotlin.Unit;

public final class RadioGainAction implements Function0 {
    public final Channel2 channel;
    public final int gain;

    public RadioGainAction(int gain, Channel2 channel) {
        this.channel = channel;
        this.gain = gain;
    }

    @Override
    public final Object invoke() {
        Channel2 channel = this.channel;
        int gain = this.gain;
        int[] retryIds = RetryController.retryIds;
        String channelId = null;
        AppState2.state.getClass();
        if (gain == 0) {
            AppSettings settings = AppState2.settings;
            String key = "radio/gain/" + channel.id;
            settings.getClass();
            CacheManager2.putString2(key, null);
        } else {
            AppSettings settings = AppState2.settings;
            String key = "radio/gain/" + channel.id;
            Integer gainValue = gain;
            settings.getClass();
            AppSettings.savePref(key, gainValue.toString());
        }
        Channel2 channel2 = RetryController.selectedChannel;
        if (channel2 != null) {
            channelId = channel2.id;
        }
        // The live players are changed only when the selected channel's id equals this channel's
        // id; with nothing selected the id is null and only the setting is saved.
        if (ObjectUtils.equal(channelId, channel.id)) {
            // Convert the gain in dB to a linear factor.
            float pow = (float) Math.pow(10.0d, this.gain / 20.0d);
            StreamPlayer streamPlayer = RetryController.primaryPlayer;
            if (streamPlayer != null) {
                TimeStretchFilter timeStretchFilter = streamPlayer.filter;
                if (timeStretchFilter != null) {
                    timeStretchFilter.gain = pow;
                }
            }
            StreamPlayer streamPlayer2 = RetryController.secondaryPlayer;
            if (streamPlayer2 != null) {
                TimeStretchFilter timeStretchFilter2 = streamPlayer2.filter;
                if (timeStretchFilter2 != null) {
                    timeStretchFilter2.gain = pow;
                }
            }
        }
        RetryController.reset();
        return Unit.INSTANCE;
    }
}
