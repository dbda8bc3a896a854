/*
 * Runs on demand to open a VOD item's URL in the right player. A URL that matchLink recognises is
 * handed to openLink, and playback is reported as started straight away. Otherwise the VOD_PLAYER
 * setting decides: "internal" (unless skipInternal is set) starts the in-app player activity with
 * the item's details as extras, "chooser" shows an external player picker, and other modes launch
 * an external player. onPlaybackStarted runs only after a launch that succeeds, and any exception
 * is logged rather than propagated.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.RotatingVodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;

public final class VodLauncher implements Runnable {

    public final StreamState callback;
    public final ChapterNode item;
    public final TreeIndex presenter;
    /**
     * When true the internal player is bypassed, even if the setting asks for it.
     */
    public final boolean skipInternal;
    public final String url;
    public final boolean forceChooser;
    public final Activity activity;
    
    public VodLauncher(String param, boolean param2, TreeIndex param3, ChapterNode param4, StreamState param5,
    Activity param6, boolean param7){
        this.url = param;
        this.skipInternal = param2;
        this.presenter = param3;
        this.item = param4;
        this.callback = param5;
        this.activity = param6;
        this.forceChooser = param7;
    }

    @Override
    public final void run() {
        try {
          List<String> list = AcestreamIntents.hosts;
          String acestreamLink = AcestreamIntents.matchLink(url);
          if (acestreamLink != null) {
            // Passing false reports that the internal player is not used for this link.
            presenter.onPlaybackStarted(item, false);
            Activity context = activity;
            AcestreamIntents.openLink(url, acestreamLink, context);
            return;
          }

          Settings2 settings = Settings2.VOD_PLAYER;
          String mode = settings.getString(true);
          // used records whether the internal player was chosen and is later passed to
          // onPlaybackStarted.
          boolean used = !skipInternal && ObjectUtils.areEqual(mode, "internal");
          boolean launched = true;
          if (used) {
            TreeIndex controller = presenter;
            ChapterNode item = this.item;
            // The presenter keeps only a weak reference to the item, together with the callback
            // state.
            controller.currentRef = new WeakReference<>(item);
            presenter.currentState = callback;
            Activity ctx = activity;
            Activity context = activity;
            int flags = VodPlayActivity.DEFAULT_ZERO;
            Logger5 instance = Clock.provider;
            // RecordingGlobals decides between the rotating and the plain player activity class.
            Class targetClass = studio.daldefen.ottnavigator.recording.RecordingGlobals.isRotatingEnabled() ? RotatingVodPlayActivity.class : VodPlayActivity.class;
            Intent intent = new Intent(context, targetClass);
            intent.putExtra("vod_title", item.metadata.formatTitle());
            intent.putExtra("vod_url", url);
            AccountManager accountManager = AccountManager.INSTANCE;
            StreamProvider fx = AccountManager.providerOfEntry(item);
            // User agent and referrer come from the item's provider and are put as null when no
            // provider is found.
            intent.putExtra("vod_ua", fx != null ? fx.resolveUserAgent(null) : null);
            StreamProvider fx1 = AccountManager.providerOfEntry(item);
            intent.putExtra("vod_ref", fx1 != null ? fx1.resolveRef(null) : null);
            intent.putExtra("vod_name", item.metadata.prefix);
            intent.putExtra("vod_season", item.metadata.season);
            intent.putExtra("vod_ep", item.metadata.episode);
            // The year is sent under the vod_part key.
            intent.putExtra("vod_part", item.metadata.year);
            intent.putExtra("vod_ep_name", item.metadata.subtitle);
            intent.putExtra("vod_id", presenter.idOf(item));
            ctx.startActivity(intent);
          } else if (ObjectUtils.areEqual(mode, "chooser")) {
            Logger5 picker = Clock.provider;
            Activity context = activity;
            ExternalPlayer.Request options = new ExternalPlayer.Request(context, true);
            options.setUrl(url);
            options.title = item.metadata.formatTitle();
            launched = ExternalPlayer.launch(options, 2);
          } else if (ObjectUtils.areEqual(mode, "external") || !forceChooser) {
            Logger5 picker = Clock.provider;
            Activity context = activity;
            boolean showOpenHint = forceChooser;
            ExternalPlayer.Request options = new ExternalPlayer.Request(context, showOpenHint);
            options.setUrl(url);
            options.title = item.metadata.formatTitle();
            launched = ExternalPlayer.launch(options, 2);
          } else {
            // Only a mode other than chooser and external with forceChooser set reaches here,
            // including internal mode with skipInternal set, and it builds the same request as the
            // chooser branch.
            Logger5 picker = Clock.provider;
            Activity context = activity;
            ExternalPlayer.Request options = new ExternalPlayer.Request(context, true);
            options.setUrl(url);
            options.title = item.metadata.formatTitle();
            launched = ExternalPlayer.launch(options, 2);
          }
          // launched stays true on the internal path; the external paths use the result that
          // ExternalPlayer.launch returns.
          if (launched) {
            presenter.onPlaybackStarted(item, used);
          }
        } catch (Exception exc) {
          Logger5 logger = Clock.logger;
          // An exception at any step, including startActivity, skips onPlaybackStarted and is only
          // logged.
          Clock.logException(exc, null);
        }
    }
}
