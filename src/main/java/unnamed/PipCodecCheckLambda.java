/*
 * Supplies the PiP player with the stream for one channel. It resolves the channel's provider and
 * builds its URL, then returns a MenuEntry of URL and channel, or null when there is no provider
 * or URL. The first time a URL is produced, a hint to change codec is shown if the PiP codec
 * setting is 0.
 */
package unnamed;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class PipCodecCheckLambda implements Function0<MenuEntry<String, Channel2, EpgProgram>> {
    public final Channel2 channel;
    public final PipController controller;

    public PipCodecCheckLambda(Channel2 channel, PipController controller) {
        this.channel = channel;
        this.controller = controller;
    }

    @Override
    public final MenuEntry<String, Channel2, EpgProgram> invoke() {
        String url;
        StreamProvider provider = AccountManager.providerOf(this.channel);
        if(provider == null) {
            url = null;
        }
        else {
            url = provider.buildUrl(this.channel);
        }
        if(url != null) {
            if(!this.controller.hintShown && AppSettings.pipCodec.getInt() == 0) {
                Integer duration = 1500;
                UiHelper.showMessage(this.controller.activity, App.context.getString(R.string.change_codec_if_no_playback), duration);
            }
            // Set even when the hint was skipped because a codec is chosen, so later calls never
            // show it for this controller.
            this.controller.hintShown = true;
        }
        return url == null ? null : new MenuEntry<>(url, this.channel, null);
    }
}
