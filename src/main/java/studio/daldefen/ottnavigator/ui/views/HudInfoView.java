/*
 * Drives an overlay on top of playback that shows short status text and the seek display. showText
 * puts a message, with an optional percent, either in a centred label or in a top or bottom panel,
 * as chosen by applyPosition from the hudPosition setting. updateLiveSeek fills the seek block
 * from the player's live window. updateSeek asks seekInfoLoader for the programme at an absolute
 * seek time and calls showSeekInfo when a cached entry exists, leaving later results to the
 * callback it registers. loadPreview debounces preview images through previewRequestCounter and
 * lastPreviewUri, which the two preview callbacks update, and seekingCurrently keeps previews on
 * screen during a seek.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.R;

import unnamed.AdLoadState;
import unnamed.CatchupUrlBuilder;
import unnamed.Channel2;
import unnamed.Clock;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EpgProgram;
import unnamed.AnimUtils;
import unnamed.MediaTrack2;
import unnamed.ObjectUtils;
import unnamed.PlayerState;
import unnamed.DeviceProfiles;
import unnamed.QuietMode;
import unnamed.SeekInfoTask;
import unnamed.Settings;
import unnamed.SettingsDefaults;
import unnamed.LiveWindow;
import unnamed.ChannelRepository;
import unnamed.AppState2;
import unnamed.TaskDispatcher;
import unnamed.MediaTrack2;
import kotlin.Unit;
import unnamed.StringAffixes;
import kotlin.text.StringsKt;
import unnamed.StringUtils;
import unnamed.TimeFormatUtils;
import unnamed.UiHelper;

public final class HudInfoView extends FrameLayout {
   public static final int ZERO = 0;
   public final TextView centerTextView;
   public final View bottomPanel;
   public final TextView bottomText;
   public final TextView bottomPart1Text;
   public final TextView bottomPart2Text;
   public final LiveProgressView liveProgress;
   public final View seekBlock;
   public final TextView seekTimeText;
   public final TextView seekTitleText;
   public final VodSeekBar seekBar;
   public final ImageView seekPreview1;
   public final ImageView seekPreview2;
   /**
    * Set by applyPosition: true sends showText to the centred label, false to the bottom panel.
    */
   public boolean centerText = true;
   public final AdLoadState seekInfoLoader;
   /**
    * seekSource and seekPosition hold the channel and absolute time of the latest updateSeek call
    * that passed the permission check.
    */
   public Channel2 seekSource;
   public long seekPosition;
   public final AtomicInteger previewRequestCounter;
   /**
    * Written by PreviewUriCallback; loadPreview ignores a URL equal to it.
    */
   public String lastPreviewUri;
   /**
    * Id of the channel whose programme info showSeekInfo last drew; updateSeek clears the texts
    * only when the channel differs from it.
    */
   public String seekKey;
   /**
    * While true, hideSeekViews leaves the preview images untouched.
    */
   public boolean seekingCurrently;

   public HudInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      View.inflate(context, R.layout.hud_info, this);
      this.centerTextView = (TextView) this.findViewById(R.id.hud_info_text_center);
      this.bottomPanel = this.findViewById(R.id.hud_info_bottom);
      this.bottomText = (TextView) this.findViewById(R.id.hud_info_text_bottom);
      this.bottomPart1Text = (TextView) this.findViewById(R.id.hud_info_text_part1_bottom);
      this.bottomPart2Text = (TextView) this.findViewById(R.id.hud_info_text_part2_bottom);
      this.liveProgress = (LiveProgressView) this.findViewById(R.id.short_hud_info_text_progress);
      // Repaints the live progress bar in the highlight colour at alpha 127 of 255, about half
      // opacity, replacing the colour LiveProgressView set; invalidate shows the change at once.
      int progressColor = UiHelper.getCachedColor(R.attr.fg_highlight, context);
      ColorDrawable progressDrawable = new ColorDrawable(progressColor);
      Paint progressPaint = this.liveProgress.progressPaint;
      progressPaint.setColor(progressDrawable.getColor());
      progressPaint.setAlpha(127);
      this.liveProgress.invalidate();
      this.seekBlock = this.findViewById(R.id.hud_info_seek_block);
      this.seekTimeText = (TextView) this.findViewById(R.id.hud_info_seek_time);
      this.seekTitleText = (TextView) this.findViewById(R.id.hud_info_seek_title);
      this.seekBar = (VodSeekBar) this.findViewById(R.id.hud_info_seek_bar);
      this.seekBar.setFocusable(false);
      this.seekBar.setEnabled(false);
      this.seekPreview1 = (ImageView) this.findViewById(R.id.hud_info_seek_preview1);
      this.seekPreview2 = (ImageView) this.findViewById(R.id.hud_info_seek_preview2);
      // isInEditMode is checked first so the layout editor never reads settings; colour 0 is fully
      // transparent.
      if (!this.isInEditMode() && Settings.hudCenterTransparent.get(true)) {
         this.centerTextView.setBackgroundColor(0);
      }

      // Runs after every view is found, because it hides them and edits the bottom panel's layout
      // params.
      this.applyPosition();
      // The programme on air at the seek time, from the guide.
      this.seekInfoLoader = new AdLoadState((channel, time) -> ChannelRepository.getCurrentProgram(AppState2.repository, channel, false,
            System.currentTimeMillis() + Clock.offset - time, 0));
      // Counts preview requests; the delayed task in loadPreview compares its own number against
      // it so only the newest request goes ahead.
      this.previewRequestCounter = new AtomicInteger(0);
   }

   public final boolean getSeekingCurrently() {
      return this.seekingCurrently;
   }

   public final void setSeekingCurrently(boolean seekingCurrently) {
      this.seekingCurrently = seekingCurrently;
   }

   public final boolean getQuietSeek() {
      return QuietMode.isQuiet();
   }

   /**
    * Seeking UI is allowed only when the resolved device mode is not enabled and quiet mode is
    * off.
    */
   public final boolean isSeekAllowed() {
      return !DeviceProfiles.resolveMode().enabled && !this.getQuietSeek();
   }

   /**
    * INVISIBLE (4) keeps the previews' layout space; alpha is reset to 0 as well.
    */
   public final void hidePreviews() {
      ImageView preview1 = this.seekPreview1;
      preview1.setVisibility(4);
      ImageView preview2 = this.seekPreview2;
      preview2.setVisibility(4);
      preview1.setAlpha(0.0F);
      preview2.setAlpha(0.0F);
   }

   /**
    * Every HUD part goes GONE (8); previews are spared while seekingCurrently is true, so they
    * stay up across successive seek steps.
    */
   public final void hideSeekViews() {
      this.centerTextView.setVisibility(8);
      this.bottomPanel.setVisibility(8);
      this.seekBlock.setVisibility(8);
      this.seekBar.setVisibility(8);
      if (!this.seekingCurrently) {
         this.hidePreviews();
      }

   }

   /**
    * Any hudPosition other than "top" or "btm", null included, keeps the centred label. In edit
    * mode only the hiding runs and centerText keeps its current value.
    */
   public final void applyPosition() {
      this.hideSeekViews();
      if (this.isInEditMode()) {
         return;
      }
      String position = Settings.hudPosition.getString(true);
      // 48 is Gravity.TOP; the btm branch uses 80, Gravity.BOTTOM.
      if (ObjectUtils.areEqual(position, "top")) {
         this.centerText = false;
         ((FrameLayout.LayoutParams) this.bottomPanel.getLayoutParams()).gravity = 48;
         return;
      }
      if (ObjectUtils.areEqual(position, "btm")) {
         this.centerText = false;
         ((FrameLayout.LayoutParams) this.bottomPanel.getLayoutParams()).gravity = 80;
         return;
      }
      this.centerText = true;
   }

   /**
    * Example: showText("Volume", 40) gives "Volume: 40%" in the centred label, or in panel mode
    * "Volume" and "40" in the two part labels with the bar at 40%. A null progress uses the single
    * bottomText line instead. In panel mode the number is clamped to 0..100, so 150 shows "100".
    */
   public final void showText(String text, Integer progress) {
      this.hideSeekViews();
      if (this.centerText) {
         String centerLine = progress != null ? text + ": " + progress + "%" : text;
         this.centerTextView.setText(centerLine);
         this.centerTextView.setVisibility(0);
         return;
      }
      if (progress == null) {
         this.bottomPanel.setVisibility(0);
         this.bottomText.setText(text);
         this.bottomText.setVisibility(0);
         this.bottomPart1Text.setVisibility(8);
         this.bottomPart2Text.setVisibility(8);
         this.liveProgress.setVisibility(8);
         return;
      }
      this.bottomPanel.setVisibility(0);
      this.bottomText.setVisibility(8);
      this.bottomPart1Text.setText(text);
      this.bottomPart1Text.setVisibility(0);
      this.bottomPart2Text.setText(String.valueOf(Math.max(0, Math.min(100, progress.intValue()))));
      this.bottomPart2Text.setVisibility(0);
      this.liveProgress.setProgress(progress);
      this.liveProgress.setVisibility(0);
   }

   /**
    * currentPosition is milliseconds from the start of the live window, and server time is
    * System.currentTimeMillis plus Clock.offset. Example: a window of 3,600,000 ms at server time
    * 12:00 with currentPosition 1,800,000 gives bufferStart 11:00, previewTime 11:30 and a seek
    * bar at 0.5.
    */
   @SuppressLint({"SetTextI18n"})
   public final void updateLiveSeek(PlayerState state, long currentPosition) {
      if (this.isSeekAllowed() && !this.getQuietSeek()) {
         this.seekBlock.setVisibility(0);
         this.seekBar.setVisibility(0);
         LiveWindow range = state.liveWindow;
         long duration;
         // Without a live window the duration falls back to 1 ms.
         if (range != null) {
            duration = range.durationMs;
         } else {
            duration = 1L;
         }
         long bufferStart = System.currentTimeMillis() + Clock.offset - duration;
         long previewTime = bufferStart + currentPosition;
         if (SettingsDefaults.previewsEnabled.isEnabled()) {
            this.loadPreview(previewTime, state.channel);
         } else {
            this.hidePreviews();
         }
         // With guide data the time line shows the programme's span; otherwise it runs from the
         // buffer start to now and the title is the channel name.
         EpgProgram program = state.currentProgram(false);
         TextView seekTimeText = this.seekTimeText;
         if (program != null) {
            seekTimeText.setText(TimeFormatUtils.formatHourMinute(program.startTime, TimeFormatUtils.use12HourClock) + " — " + TimeFormatUtils.formatHourMinute(program.endTime, TimeFormatUtils.use12HourClock) + "  ·  " + TimeFormatUtils.formatTime(previewTime));
            this.seekTitleText.setText(program.formatTitle());
         } else {
            seekTimeText.setText(TimeFormatUtils.formatHourMinute(bufferStart, TimeFormatUtils.use12HourClock) + " — " + TimeFormatUtils.formatHourMinute(System.currentTimeMillis() + Clock.offset, TimeFormatUtils.use12HourClock) + "  ·  " + TimeFormatUtils.formatTime(previewTime));
            this.seekTitleText.setText(state.channel.displayName());
         }
         this.seekBar.setPosition((float) currentPosition / duration);
         String bubble = TimeFormatUtils.formatTime(previewTime);
         // The « prefix appears while the position is below 98% of the window; for a one-hour
         // window that means more than 72 seconds behind the live edge.
         this.seekBar.setBubble(currentPosition < duration * 0.98 ? StringUtils.concat("« ", bubble) : bubble);
      }
   }

   /**
    * previewTime is an absolute time on the given channel. With showPreview false no new preview
    * is requested, but previews already shown are not hidden.
    */
   public final void updateSeek(Channel2 source, long previewTime, boolean showPreview) {
      if (this.isSeekAllowed() && !this.getQuietSeek()) {
         this.seekBlock.setVisibility(0);
         VodSeekBar seekBar = this.seekBar;
         seekBar.setVisibility(0);
         if (showPreview && SettingsDefaults.previewsEnabled.isEnabled()) {
            this.loadPreview(previewTime, source);
         }
         this.seekSource = source;
         this.seekPosition = previewTime;
         AdLoadState loader = this.seekInfoLoader;
         TaskDispatcher onSeekInfoResult = new TaskDispatcher(12, this);
         // A cache hit is drawn at once. On a miss, the loader's pending source, time and
         // completion callback are overwritten with this call's values, so only the latest seek is
         // recorded.
         MediaTrack2 cached = loader.findCached(previewTime, source);
         if (cached == null) {
            loader.pending = source;
            loader.lastTime = previewTime;
            loader.onComplete = onSeekInfoResult;
            // Start a lookup only when none is running and nothing is known for this position yet.
            if (!loader.loading && !loader.isFresh(previewTime, source)) {
               loader.loading = true;
               Clock.runDelayed(0L, new SeekInfoTask(loader, source, previewTime));
            }
            cached = null;
         }
         if (cached != null) {
            this.showSeekInfo(source, cached, previewTime);
            return;
         }
         // While a lookup is outstanding, text from the same channel stays on screen; text from
         // another channel is cleared instead of being left up.
         if (!ObjectUtils.areEqual(this.seekKey, source.id)) {
            this.seekKey = null;
            this.seekTimeText.setText("");
            this.seekTitleText.setText("");
            seekBar.setBubble(null);
         }
      }
   }

   /**
    * Example: 900,000 ms elapsed since the track start over a getDuration of 3,600,000 puts the
    * bar at 0.25. A formatted elapsed time that starts with "0:" loses that prefix, so "0:15:00"
    * becomes "15:00".
    */
   @SuppressLint({"SetTextI18n"})
   public final void showSeekInfo(Channel2 source, MediaTrack2 track, long previewTime) {
      this.seekKey = source.id;
      this.seekTimeText.setText(TimeFormatUtils.formatHourMinute(track.info.startTime, TimeFormatUtils.use12HourClock) + " — " + TimeFormatUtils.formatHourMinute(track.info.endTime, TimeFormatUtils.use12HourClock) + "  ·  " + TimeFormatUtils.formatTime(previewTime));
      this.seekTitleText.setText(track.getDisplayName());
      this.seekBar.setPosition((float) (previewTime - track.info.startTime) / track.getDuration());
      String bubble = TimeFormatUtils.formatGmtTime(previewTime - track.info.startTime);
      this.seekBar.setBubble(StringAffixes.startsWith(bubble, "0:", false) ? StringsKt.substringAfter(bubble, ':', bubble) : bubble);
   }

   /**
    * A null URL from CatchupUrlBuilder hides the previews. Otherwise a task is posted to Clock's
    * handler after 100 ms, and because each call bumps previewRequestCounter, rapid calls within
    * that window leave only the last task to load.
    */
   public final void loadPreview(long previewTime, final Channel2 source) {
      final String uri = CatchupUrlBuilder.buildCatchupUrl(previewTime, source);
      if (uri == null) {
         this.hidePreviews();
         return;
      }

      if (uri.equals(this.lastPreviewUri)) {
         return;
      }

      final int requestId = this.previewRequestCounter.incrementAndGet();
      long delayMs = 100L;
      Runnable showPreviews = new Runnable() {
         @Override
         public final void run() {
            HudInfoView view = HudInfoView.this;
            ImageView preview2 = view.seekPreview2;
            ImageView preview1 = view.seekPreview1;

            try {
               // A newer request has superseded this one.
               if (view.previewRequestCounter.get() != requestId) {
                  return;
               }

               // Both image views are shown first; swapImagesOnLoaded then receives the parsed URL
               // and the two callbacks.
               preview1.setVisibility(0);
               preview2.setVisibility(0);
               AnimUtils.swapImagesOnLoaded(preview1, preview2, Uri.parse(uri), new PreviewLoadedCallback(source, view), new PreviewUriCallback(view));
            } catch (Exception e) {
               // Errors are logged here rather than thrown out of the handler task.
               Clock.logError(e, null);
            }
         }
      };
      if (delayMs <= 0L) {
         ((Handler) Clock.handlerHolder.getValue()).post(showPreviews);
         return;
      }
      ((Handler) Clock.handlerHolder.getValue()).postDelayed(showPreviews, delayMs);
   }

   public HudInfoView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
   }

   public HudInfoView(Context context) {
      this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
   }

   /**
    * Bridge for Kotlin default arguments: bit 2 of defaultsMask replaces attrs with null, bit 4
    * replaces defStyleAttr with 0, and the marker is unused. The shorter constructors pass 4 and
    * 6.
    */
   public HudInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

}
