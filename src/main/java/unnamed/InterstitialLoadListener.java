/*
 * Follows one MaxInterstitialAd through loading and showing for MaxBannerController. The first
 * successful load sets the shared flag and offers an InterstitialShowCallback to the job, and a
 * load failure before that fails the job. A load failure, a display failure or a hide each clear
 * the controller's interstitialAd field, but only if it still points at this ad, and then destroy
 * the ad. The show callback stored in the shared ChannelInfo runs at most once, on display or on
 * display failure, and is then cleared.
 */
package unnamed;

import kotlin.Unit;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialLoadListener implements MaxAdListener {
    public final BooleanHolder $loadSuccess;
    public final Job job;
    public final MaxBannerController controller;
    public final MaxInterstitialAd interstitial;
    public final ChannelInfo<Function0<Unit>> $showCallback;

    public InterstitialLoadListener(BooleanHolder loadSuccess, Job job, MaxBannerController controller, MaxInterstitialAd interstitial, ChannelInfo<Function0<Unit>> channelInfo) {
        this.$loadSuccess = loadSuccess;
        this.job = job;
        this.controller = controller;
        this.interstitial = interstitial;
        this.$showCallback = channelInfo;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        // Runs the player action that InterstitialShowCallback.onShow stored, then clears it so a
        // later callback cannot run it again.
        Function0<Unit> v = this.$showCallback.value;
        if (v != null) {
            v.invoke();
        }
        this.$showCallback.value = null;
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Function0<Unit> v = this.$showCallback.value;
        if (v != null) {
            v.invoke();
        }
        this.$showCallback.value = null;
        Logger5 log = Clock.mainHandler;
        LogTexts.get(3);
        // The identity check stops this older ad's callback from clearing a newer interstitial
        // that a later onStop has already installed.
        if (this.controller.interstitialAd == this.interstitial) {
            this.controller.interstitialAd = null;
        }
        this.interstitial.destroy();
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        if (this.controller.interstitialAd == this.interstitial) {
            this.controller.interstitialAd = null;
        }
        this.interstitial.destroy();
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Logger5 log = Clock.mainHandler;
        LogTexts.get(3);
        // loadSuccess stops a repeated load callback from offering the job a second show wrapper.
        if (this.$loadSuccess.value) {
            return;
        }
        this.$loadSuccess.value = true;
        InterstitialShowCallback interstitialShowCallback = new InterstitialShowCallback(this.controller, this.interstitial, this.$showCallback);
        this.job.offer(interstitialShowCallback);
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Logger5 log = Clock.mainHandler;
        LogTexts.get(3);
        if (this.controller.interstitialAd == this.interstitial) {
            this.controller.interstitialAd = null;
        }
        this.interstitial.destroy();
        // Only report failure if no ad was handed over yet
        if (!this.$loadSuccess.value) {
            this.job.fail();
        }
    }
}
