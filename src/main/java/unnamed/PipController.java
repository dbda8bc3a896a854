/*
 * Drives a picture-in-picture player drawn inside the activity's player_pip_layer FrameLayout. The
 * layer's visibility doubles as the active flag. The constructor hides the layer. setupPlayer, run
 * by PipStartTask after startPlayback posts it, picks a player by codec, creates a surface, sizes
 * the layer and shows it. hide closes the player, removes the surface and hides the layer again.
 * updateLayout turns the stored place and size settings into the layer's gravity and dimensions,
 * and the two dialogs let the user change those settings.
 */
package unnamed;

import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.SafeVideoView;

public final class PipController {
    /**
     * Set by PipCodecCheckLambda once a URL has been resolved, which stops the codec hint from
     * repeating.
     */
    public boolean hintShown;
    public RetryingPlayer player;
    public SurfaceView surfaceView;
    /**
     * Chosen in setupPlayer. When true, the surface is a SafeVideoView and is handed to the player
     * as videoView. When false, it goes in as surfaceView.
     */
    public boolean useSafeView;
    /**
     * Weak, so the PiP channel can be collected. It is set by PipStartTask and read back only
     * while the layer is visible.
     */
    public WeakReference<Channel2> channelRef;
    /**
     * Flipped by togglePause while the layer is visible.
     */
    public boolean paused;
    public final PlayerActivity activity;
    public final PlayerState playerHolder;
    public final FrameLayout pipLayer;

    public PipController(PlayerState playerHolder, PlayerActivity activity) {
        this.activity = activity;
        this.playerHolder = playerHolder;
        // The layer starts GONE, so isVisible stays false until setupPlayer shows it.
        FrameLayout layer = (FrameLayout) activity.findViewById(R.id.player_pip_layer);
        layer.setVisibility(View.GONE);
        this.pipLayer = layer;
    }

    /**
     * Returns at once if the layer is already visible, so a running PiP keeps its player and
     * surface.
     */
    public static final void setupPlayer(PipController pipController) {
        RetryingPlayer player;
        FrameLayout $this$with = pipController.pipLayer;
        PlayerActivity activity = pipController.activity;
        if(pipController.isVisible()) {
            return;
        }
        // A codec of 0 defers to the main player codec. If that is also 0, the device decides: 1
        // off TV and 0 on TV. Codec 3 drops to 1 when DeviceChecks.isSupported is false. For
        // example, pipCodec 0 and playerCodec 0 on a TV give 0, which takes the default branch.
        int codec = AppSettings.pipCodec.getInt();
        if(codec == 0) {
            codec = AppSettings.playerCodec.getInt();
        }
        if(codec == 0) {
            codec = !DeviceProfiles.resolveModeOverride().isTv ? 1 : 0;
        }
        if(codec == 3 && !DeviceChecks.isSupported()) {
            codec = 1;
        }
        switch(codec) {
            case 1: {
                pipController.useSafeView = false;
                player = new DefaultPlayer(activity, false);
                break;
            }
            case 3: {
                pipController.useSafeView = false;
                player = new CodecPlayer(activity);
                break;
            }
            case 5: {
                pipController.useSafeView = true;
                player = new PlaybackController3(activity);
                break;
            }
            case 6: {
                pipController.useSafeView = false;
                player = new ProxyPlayer(activity);
                break;
            }
            // Every value without its own case, for example 0, 2 or 4, uses PlaybackController3
            // with the safe view, the same as codec 5.
            default: {
                pipController.useSafeView = true;
                player = new PlaybackController3(activity);
                break;
            }
        }
        RetryingPlayer ex_player = player;
        // The player is initialized before any surface is attached to it.
        ex_player.initialize();
        SurfaceView surfaceView;
        if(pipController.useSafeView) {
            surfaceView = new SafeVideoView(activity);
        }
        else {
            surfaceView = new SurfaceView(activity);
        }
        SurfaceView surface_view = surfaceView;
        pipController.player = ex_player;
        pipController.surfaceView = surface_view;
        // This runs after surfaceView is assigned, so the new surface also receives its layout
        // params.
        pipController.updateLayout();
        $this$with.setVisibility(View.VISIBLE);
        // The surface takes no clicks or focus, so input stays with the main UI. The media-overlay
        // Z order puts it above the main video surface.
        surface_view.setClickable(false);
        surface_view.setFocusable(false);
        surface_view.setEnabled(false);
        surface_view.setZOrderMediaOverlay(true);
        $this$with.addView(((View)surface_view));
        if(pipController.useSafeView) {
            ex_player.videoView = ((VideoView)surface_view);
        }
        else {
            ex_player.surfaceView = surface_view;
        }
    }

    /**
     * Returns null when the layer is hidden or when the channel has been collected.
     */
    public final Channel2 getCurrentSource() {
        if(!this.isVisible()) {
            return null;
        }
        WeakReference<Channel2> ref = this.channelRef;
        return ref != null ? ref.get() : null;
    }

    public final boolean isVisible() {
        return this.pipLayer.getVisibility() == View.VISIBLE;
    }

    /**
     * Builds the place dialog from the pipPlaces map, whose keys are place codes and whose values
     * are string resource ids, with 0 giving an empty label. The entry whose key equals the stored
     * place gets both selection flags. Picking an entry runs PlaceSelectAction with that entry,
     * this controller and releaseTask.
     */
    public final void showPlaceDialog(MediaTracksTask releaseTask) {
        String window = AppSettings.pipPlace.getString(true);
        DialogBuilder fos$builder = new DialogBuilder(12, new SizeDialogAction(12, releaseTask), App.context.getString(R.string.change_pip_place), false);
        Map content = (Map)AppSettings.pipPlaces.getValue();
        for(Object object0: content.entrySet()) {
            Map.Entry t3Var0 = (Map.Entry)object0;
            int v7 = ((Number)t3Var0.getValue()).intValue();
            String label = v7 == 0 ? "" : App.context.getString(v7);
            DialogBuilder.addItem(fos$builder, label, null, null, false, false, null, null, null, null, null, Equality.areEqual(window, t3Var0.getKey()), Equality.areEqual(window, t3Var0.getKey()), null, null, false, null, null, null, new PlaceSelectAction(t3Var0, this, releaseTask, 7), 521214);
        }
        fos$builder.show(this.activity);
    }

    /**
     * Same structure as the place dialog, but the pipSizes map values are used directly as labels,
     * and DeferredAction7 handles the choice.
     */
    public final void showSizeDialog(DeferredCall2 onChanged) {
        String size = AppSettings.pipSize.getString(true);
        DialogBuilder fos$builder = new DialogBuilder(12, new SizeDialogAction(18, onChanged), App.context.getString(R.string.change_pip_size), false);
        Map content = (Map)AppSettings.pipSizes.getValue();
        for(Object object0: content.entrySet()) {
            DialogBuilder.addItem(fos$builder, ((CharSequence)(((Map.Entry)object0).getValue())), null, null, false, false, null, null, null, null, null, Equality.areEqual(size, ((Map.Entry)object0).getKey()), Equality.areEqual(size, ((Map.Entry)object0).getKey()), null, null, false, null, null, null, new DeferredAction7(((Map.Entry)object0), this, onChanged, 9), 521214);
        }
        fos$builder.show(this.activity);
    }

    /**
     * Maps the stored place code to a Gravity value for the layer: bc bottom-center, bl
     * bottom-start, br bottom-end, cl center-start, cr center-end, tc top-center, tl top-start.
     * Any other code, and null, keeps the default. The size comes from the pipSize setting and the
     * main surface size.
     */
    public final void updateLayout() {
        FrameLayout.LayoutParams frameLayout$LayoutParams0 = (FrameLayout.LayoutParams)this.pipLayer.getLayoutParams();
        String place = AppSettings.pipPlace.getString(true);
        // top|end unless the stored place says otherwise
        int v1 = 8388661;
        if(place != null) {
            // A switch on the string's hash code, with equals checks to guard against hash
            // collisions.
            switch(place.hashCode()) {
                case 3137: {
                    if(place.equals("bc")) {
                        v1 = 81;
                    }
                    break;
                }
                case 3146: {
                    if(place.equals("bl")) {
                        v1 = 8388691;
                    }
                    break;
                }
                case 3152: {
                    if(place.equals("br")) {
                        v1 = 8388693;
                    }
                    break;
                }
                case 3177: {
                    if(place.equals("cl")) {
                        v1 = 8388627;
                    }
                    break;
                }
                case 3183: {
                    if(place.equals("cr")) {
                        v1 = 8388629;
                    }
                    break;
                }
                case 3695: {
                    if(place.equals("tc")) {
                        v1 = 49;
                    }
                    break;
                }
                case 3704: {
                    if(place.equals("tl")) {
                        v1 = 8388659;
                    }
                    break;
                }
            }
        }
        frameLayout$LayoutParams0.gravity = v1;
        // pipSize is read as a percentage and cut to an int first. For example, 30 with a
        // 1920x1080 main surface gives a 576x324 layer.
        double scale = ((double)(((int)AppSettings.pipSize.getNumber(true)))) * 0.01;
        Pair3 contentViewport = this.activity.playerController.surfaceSize(null);
        int width = ((Number)contentViewport.first).intValue();
        int height = ((Number)contentViewport.second).intValue();
        frameLayout$LayoutParams0.width = (int)(((double)width) * scale);
        frameLayout$LayoutParams0.height = (int)(((double)height) * scale);
        View view = this.surfaceView;
        if(view != null) {
            // The surface gets its own params of the same size, pinned top-center inside the
            // layer.
            FrameLayout.LayoutParams layout$LayoutParams0 = new FrameLayout.LayoutParams(frameLayout$LayoutParams0.width, frameLayout$LayoutParams0.height);
            layout$LayoutParams0.gravity = 49;
            view.setLayoutParams(layout$LayoutParams0);
        }
    }

    /**
     * Posts PipStartTask to the main handler, so setup runs on a later turn of the main thread,
     * not inside this call.
     */
    public final void startPlayback(Channel2 channel) {
        long startDelay = Integer.valueOf(-1).longValue();
        Runnable r0 = new PipStartTask(channel, this);
        if(startDelay > 0L) {
            ((Handler)Clock.mainHandler.getValue()).postDelayed(r0, startDelay);
        }
        else {
            ((Handler)Clock.mainHandler.getValue()).post(r0);
        }
    }

    /**
     * Does nothing while the layer is hidden. Otherwise it closes the player, detaches the surface
     * from both the layer and the player, hides the layer, and clears the "136" setting that
     * PipStartTask fills with the channel id.
     */
    public final void hide() {
        if(!this.isVisible()) {
            return;
        }
        RetryingPlayer retryingPlayer0 = this.player;
        if(retryingPlayer0 != null) {
            retryingPlayer0.close();
        }
        this.pipLayer.removeView(this.surfaceView);
        RetryingPlayer retryingPlayer1 = this.player;
        if(retryingPlayer1 != null) {
            retryingPlayer1.surfaceView = null;
        }
        this.pipLayer.setVisibility(View.GONE);
        AppSettings.put("136", "");
        RetryingPlayer retryingPlayer2 = this.player;
        if(retryingPlayer2 != null) {
            retryingPlayer2.start();
        }
        // References are dropped last, so the next setupPlayer builds a fresh player and surface.
        this.player = null;
        this.surfaceView = null;
    }

    /**
     * Swaps the PiP channel with the main one. It acts only when the layer is visible, the PiP
     * channel is still alive, the main player is active, and the two channels differ.
     */
    public final void switchSource() {
        if(this.isVisible()) {
            WeakReference<Channel2> ref = this.channelRef;
            if(ref != null) {
                Channel2 channel = ref.get();
                if(channel != null && this.playerHolder.isActive() && !channel.equals(this.playerHolder.channel)) {
                    RetryingPlayer retryingPlayer0 = this.player;
                    // A proxied player is torn down first, so setupPlayer rebuilds it. Any other
                    // player stays, because setupPlayer returns early while visible, and
                    // PipStartTask then gives it the new source.
                    if(retryingPlayer0 != null && retryingPlayer0.isProxied()) {
                        this.hide();
                    }
                    this.startPlayback(this.playerHolder.channel);
                    // The main player is started on the former PiP channel.
                    PlayerActivity.startStreamWithDefaults(this.activity, 0, null, channel, null, 0, 0L, false, 112);
                }
            }
        }
    }

    /**
     * Flips paused, refreshes the main player's controls, and then calls prepare on the PiP
     * player. Nothing happens while the layer is hidden.
     */
    public final void togglePause() {
        if(this.isVisible()) {
            this.paused = !this.paused;
            AbstractPlayer playerHolder0 = this.activity.player;
            playerHolder0.updateControls();
            RetryingPlayer retryingPlayer0 = this.player;
            if(retryingPlayer0 != null) {
                retryingPlayer0.prepare();
            }
        }
    }

    /** Queues a task on the picture-in-picture player (ClosureTask 18); the queue is lost in this copy. */
    public final void enqueue(MediaTracksTask task) {
        throw new IllegalStateException("PipController.enqueue is lost in this copy");
    }
}
