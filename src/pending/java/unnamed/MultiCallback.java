/*
 * Callback object implementing several interfaces, with kind and target deciding what each method
 * does. compare orders two indices by the long values stored in a Catalog. apply forwards an
 * object to one of three AppLovin helper methods. getMetadata builds media session metadata from
 * the player's current channel and program. onProgress maps a progress value to window brightness
 * and shows the brightness overlay.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.view.WindowManager;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class MultiCallback implements Transformer2, Base64Codec, BufferUtils, IndexComparator {
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int compare(int i, int i2) {
        long[] values = ((Catalog) this.target).values;
        long first = values[i];
        long second = values[i2];
        // Comparing with < and == means large values cannot overflow as a subtraction could; e.g.
        // values 3 and 9 give -1.
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 0 and 5 have their own targets; every other kind treats the target as an AdSource.
        switch (this.kind) {
            case 0:
                return AppLovinNativeAdImpl.i((AppLovinNativeAdImpl) this.target, (com.applovin.impl.n5) obj);
            case 5:
                return com.applovin.impl.sdk.ad.b.q((com.applovin.impl.sdk.ad.b) this.target, (com.applovin.impl.n5) obj);
            default:
                return com.applovin.impl.sdk.ad.b.y((AdSource) this.target, (com.applovin.impl.n5) obj);
        }
    }

    @Override
    public MediaMetadataCompat getMetadata(Player player) {
        ExoPlayerAdapter exoPlayerAdapter = (ExoPlayerAdapter) this.target;
        MediaMetadataCompat.Builder bVar = new MediaMetadataCompat.Builder();
        PlayerState playerState = exoPlayerAdapter.playerState;
        Uri uri = ChannelIcons.resolve(6, playerState.channel).uri;
        // The icon key gets null when no icon URI is resolved.
        bVar.putString("android.media.metadata.DISPLAY_ICON_URI", uri != null ? uri.toString() : null);
        String str = null;
        EpgProgram m = playerState.currentProgram(false);
        String titleStr = m != null ? m.formatTitle() : null;
        String displayName = titleStr;
        // Without a current program, or with a title that formats to null, the title falls back to
        // the channel name, which then matches the subtitle.
        if (titleStr == null) {
            displayName = playerState.channel.displayName();
        }
        bVar.putString("android.media.metadata.DISPLAY_TITLE", displayName);
        bVar.putString("android.media.metadata.DISPLAY_SUBTITLE", playerState.channel.displayName());
        EpgProgram m2 = playerState.currentProgram(false);
        // The description comes from getCatchupIdOrEmpty and is null only when no program is
        // current.
        if (m2 != null) {
            str = m2.getCatchupIdOrEmpty();
        }
        bVar.putString("android.media.metadata.DISPLAY_DESCRIPTION", str);
        return bVar.build();
    }

    @Override
    public void onProgress(int i) {
        PlayerLayerOverlayView playerLayerOverlayView = (PlayerLayerOverlayView) this.target;
        int shownLayer = PlayerLayerOverlayView.shownLayer;
        // Progress is clamped to 20..255, e.g. 10 becomes 20, giving brightness 20 / 255 ≈ 0.078,
        // and 300 becomes 255, giving 1.0.
        int min = Math.max(20, Math.min(i, 255));
        // The pending hide task is cancelled before the brightness overlay is shown again.
        PlayerLayerOverlayView.cancelHide(playerLayerOverlayView.hideHandler, playerLayerOverlayView.hideTask);
        boolean initialized = BrightnessOverlay.initialized;
        Activity activity = (playerLayerOverlayView.playerState == null ? null : playerLayerOverlayView.playerState).activity;
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = min / 255.0f;
        // The brightness is also saved in BrightnessOverlay.pendingAlpha before the window
        // attributes are applied.
        BrightnessOverlay.pendingAlpha = attributes.screenBrightness;
        activity.getWindow().setAttributes(attributes);
        playerLayerOverlayView.showLayer(HudMode.Brightness);
    }
}
