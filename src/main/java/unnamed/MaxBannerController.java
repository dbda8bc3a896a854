/*
 * Drives an AppLovin MAX banner inside a host view group and loads an interstitial for a pending
 * job. createView adds a hidden, 50 dp high, black banner tagged for later lookup. onStart finds
 * that banner by its tag and attaches a listener that blocks the host and shows the banner once it
 * loads; the host dispatches its next item instead when ads are off, no banner is found or loading
 * fails. bindView destroys and removes the tagged banner. onStop replaces any previous
 * interstitial with a new one wired to an InterstitialLoadListener, or fails the job when ads are
 * disabled.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.TryRoom;
import com.applovin.impl.sdk.AppLovinSdkInitializationConfigurationImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

public final class MaxBannerController extends ScreenController {
    /**
     * Set only by the initialization lambda in onCreate. While it is false, onStart skips the
     * banner and onStop fails the job.
     */
    public boolean adsEnabled;
    /**
     * The interstitial this controller currently owns. Listeners compare against it by identity
     * before clearing it, so only the current ad's events reset it.
     */
    public MaxInterstitialAd interstitialAd;
    public final String adUnitId;

    public MaxBannerController() {
        this.adUnitId = "YOUR_AD_UNIT_ID";
    }

    @Override
    public final void createView(ViewGroup parent) {
        MaxAdView bannerAd = new MaxAdView(BannerUnitIds.get(0), MaxAdFormat.BANNER, parent.getContext());
        // Width -1 is MATCH_PARENT. The height converts 50 dp to pixels with unit 1 (dip) and
        // rounds up: for example, 50 dp at density 2.625 gives 131.25, which becomes 132 px.
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(-1, (int) ((float) Math.ceil((double) TypedValue.applyDimension(1, 50.0f, Resources.getSystem().getDisplayMetrics())))));
        // -16777216 is opaque black (0xFF000000), and 8 is View.GONE, so the banner takes no space
        // until onStart's load callback makes it visible.
        bannerAd.setBackgroundColor(-16777216);
        bannerAd.setExtraParameter(ExtraParameterKeys.get(0), ExtraParameterValues.get(2));
        bannerAd.stopAutoRefresh();
        bannerAd.setVisibility(8);
        parent.addView((View) bannerAd);
        // The tag lets the banner be found again among the parent's children
        bannerAd.setTag(ViewTags.get(4));
    }

    @Override
    public final void bindView(ViewGroup parent) {
        View view = null;
        MaxAdView bannerAd = null;
        int idx = 0;
        // Scans the children in order and stops at the first one whose tag equals the tag set in
        // createView.
        int count$iv = parent.getChildCount();
        while (true) {
            if (idx >= count$iv) {
                break;
            }
            int i = idx;
            idx++;
            View child$iv = parent.getChildAt(i);
            if (child$iv == null) {
                // A null child at an index below the child count goes to
                // Checks.throwIndexOverflow, and the method returns without removing anything.
                Checks.throwIndexOverflow();
                return;
            } else if (Equality.areEqual(child$iv.getTag(), (Object) ViewTags.get(4))) {
                view = child$iv;
                break;
            }
        }
        View view2 = view;
        if (view2 instanceof MaxAdView) {
            bannerAd = (MaxAdView) view2;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            parent.removeView(bannerAd);
        }
    }

    @Override
    public final void onCreate(Context context) {
        Context context2 = context;
        String sdkKey = SdkKeys.get(4);
        new AppLovinSdkInitializationConfigurationImpl.BuilderImpl(sdkKey, context2).setMediationProvider(MediationProviders.get(2)).build();
        AppLovinSdk.getInstance(context2);
        // Ads are enabled once the SDK reports it is initialized.
        AppLovinSdk.SdkInitializationListener onInitialized = configuration -> this.adsEnabled = true;
    }

    @Override
    public final void onStart() {
        // With ads off, the banner is skipped and the host moves straight on to its next item.
        if (!this.adsEnabled) {
            ClickBlocker clickBlocker = this.host;
            if (clickBlocker != null) {
                clickBlocker.dispatchNext();
            }
        } else {
            ClickBlocker clickBlocker2 = this.host;
            View view = null;
            ViewGroup parent$iv = clickBlocker2 == null ? null : clickBlocker2.viewRef.get();
            if (parent$iv != null) {
                int idx$iv = 0;
                int count$iv = parent$iv.getChildCount();
                while (true) {
                    if (idx$iv >= count$iv) {
                        break;
                    }
                    int i = idx$iv;
                    idx$iv++;
                    View child$iv = parent$iv.getChildAt(i);
                    if (child$iv == null) {
                        Checks.throwIndexOverflow();
                        return;
                    } else if (Equality.areEqual(child$iv.getTag(), (Object) ViewTags.get(4))) {
                        view = child$iv;
                        break;
                    }
                }
            }
            View view2 = view;
            MaxAdView maxAdView = view2 instanceof MaxAdView ? (MaxAdView) view2 : null;
            if (maxAdView != null) {
                final MaxAdView bannerAd = maxAdView;
                bannerAd.setListener(new MaxAdViewAdListener() {
                    @Override
                    public final void onAdClicked(MaxAd ad) {
                    }

                    @Override
                    public final void onAdCollapsed(MaxAd ad) {
                    }

                    @Override
                    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    }

                    @Override
                    public final void onAdDisplayed(MaxAd ad) {
                    }

                    @Override
                    public final void onAdExpanded(MaxAd ad) {
                    }

                    @Override
                    public final void onAdHidden(MaxAd ad) {
                    }

                    @Override
                    public final void onAdLoadFailed(String unitId, MaxError error) {
                        Logger5 log = Clock.mainHandler;
                        LogTexts.get(3);
                        ClickBlocker clickBlocker = MaxBannerController.this.host;
                        if (clickBlocker != null) {
                            clickBlocker.dispatchNext();
                        }
                    }

                    @Override
                    public final void onAdLoaded(MaxAd ad) {
                        Logger5 log = Clock.mainHandler;
                        LogTexts.get(3);
                        ClickBlocker clickBlocker = MaxBannerController.this.host;
                        // The host is blocked and the banner shown only if the host is still
                        // attached when the load arrives; otherwise the banner stays GONE.
                        if (clickBlocker != null && clickBlocker.isAttached()) {
                            ClickBlocker clickBlocker2 = MaxBannerController.this.host;
                            if (clickBlocker2 != null) {
                                clickBlocker2.block();
                            }
                            bannerAd.setVisibility(0);
                        }
                    }
                });
                TryRoom.DianePie();
                return;
            }
            // Reached when no tagged MaxAdView exists, so the host is not left waiting on a banner
            // that cannot load.
            ClickBlocker clickBlocker3 = this.host;
            if (clickBlocker3 != null) {
                clickBlocker3.dispatchNext();
            }
        }
    }

    @Override
    public final void onStop() {
        Job job = this.primaryJob;
        if (job != null) {
            // Without ads enabled and a unit id, the job fails at once instead of waiting on a
            // load that never starts.
            if (!this.adsEnabled || this.adUnitId == null) {
                job.fail();
                return;
            }
            MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
            // The previous interstitial is destroyed before it is replaced, so at most one is
            // held, and its listener's identity checks leave the new field value alone.
            if (maxInterstitialAd != null) {
                maxInterstitialAd.destroy();
            }
            MaxInterstitialAd interstitialAd = new MaxInterstitialAd(this.adUnitId, job.context);
            this.interstitialAd = interstitialAd;
            BooleanHolder loadSuccess = new BooleanHolder();
            ChannelInfo<Function0<Unit>> channelInfo = new ChannelInfo<>();
            interstitialAd.setListener(new InterstitialLoadListener(loadSuccess, job, this, interstitialAd, channelInfo));
            TryRoom.DianePie();
        }
    }
}
