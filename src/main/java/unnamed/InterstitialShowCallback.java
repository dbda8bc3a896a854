/*
 * Wraps a loaded interstitial as a ShowableAd, which InterstitialLoadListener hands to a Job. It
 * reports ready only while the controller still holds this exact ad and the ad itself is ready.
 * onShow stores the player action in the shared ChannelInfo, so the load listener can run it once
 * the ad is displayed or fails to display. init releases the ad.
 */
package unnamed;

import kotlin.Unit;

import com.TryRoom;
import com.applovin.mediation.ads.MaxInterstitialAd;

import studio.daldefen.ottnavigator.MainActivity;

public final class InterstitialShowCallback extends ShowableAd {
    public final MaxBannerController controller;
    public final MaxInterstitialAd $interstitial;
    public final ChannelInfo<Function0<Unit>> $showCallback;

    public InterstitialShowCallback(MaxBannerController controller, MaxInterstitialAd $interstitial2, ChannelInfo<Function0<Unit>> channelInfo) {
        this.controller = controller;
        this.$interstitial = $interstitial2;
        this.$showCallback = channelInfo;
    }

    @Override
    public final void init() {
        if (this.controller.interstitialAd == this.$interstitial) {
            this.controller.interstitialAd = null;
        }
        this.$interstitial.destroy();
    }

    @Override
    public final boolean isReady() {
        return this.controller.interstitialAd == this.$interstitial && this.$interstitial.isReady();
    }

    @Override
    public final void onShow(MainActivity activity, Function0 playerAction) {
        this.$showCallback.value = playerAction;
        MaxInterstitialAd interstitial = this.$interstitial;
        TryRoom.DianePie();
    }
}
