/*
 * Draws a horizontal progress bar, with the filled part in progressPaint and the rest in
 * backgroundPaint, both inset 1 px from every edge. setProgress clamps its input to 0..100 and
 * redraws only when the value changes. updateFromPlayback derives that percent from server time
 * and a track's start and remaining seconds.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import studio.daldefen.ottnavigator.R;

import unnamed.Clock;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MediaTrack2;
import unnamed.UiHelper;

public final class LiveProgressView extends View {
   public static final int NONE = 0;
   public final Paint progressPaint;
   public final Paint backgroundPaint;
   public float progressPercent;
   public final float barInset;

   /**
    * Example: with bufferStart 0, as updateProgress passes, serverSeconds is the current server
    * time in seconds. If that is 900 s past the track's start and getRemainingSeconds is 3600, the
    * bar shows 25%. A placeholder track gives 0.
    */
   public final void updateFromPlayback(MediaTrack2 track, long bufferStart) {
      int serverSeconds = (int)((System.currentTimeMillis() + Clock.offset - bufferStart) / 1000L);
      this.setProgress(100.0F * (track.isPlaceholder() ? 0.0F : (float)(serverSeconds - track.getStartSeconds()) / track.getRemainingSeconds()));
   }

   public final void setProgress(Number progress) {
      // Clamping happens here, so callers may pass any value; 150 becomes 100 and -5 becomes 0.
      float progressPercentNew = Math.max(0.0F, Math.min(100.0F, progress.floatValue()));
      if (this.progressPercent == progressPercentNew) {
         return;
      }

      this.progressPercent = progressPercentNew;
      this.invalidate();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Example: a width of 202 leaves 200 px of bar inside the 1 px insets; at 40% the fill runs
      // from x 1 to 81 and the background from 81 to 201.
      float w = (float)this.getWidth();
      float h = (float)this.getHeight();
      float boundedWidth = w - 2.0F * this.barInset;
      float doneW = boundedWidth * this.progressPercent / 100.0F;
      canvas.drawRect(this.barInset, this.barInset, this.barInset + doneW, h - this.barInset, this.progressPaint);
      canvas.drawRect(this.barInset + doneW, this.barInset, w - this.barInset, h - this.barInset, this.backgroundPaint);
   }

   public LiveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Paint progressPaint = new Paint();
      progressPaint.setColor(UiHelper.getCachedColor(R.attr.fg_normal, context));
      progressPaint.setAlpha(127);
      this.progressPaint = progressPaint;
      Paint backgroundPaint = new Paint();
      backgroundPaint.setColor(UiHelper.getCachedColor(R.attr.bg_dark, context));
      backgroundPaint.setAlpha(63);
      this.backgroundPaint = backgroundPaint;
      // The bar shows 40% until a value is set.
      this.progressPercent = 40.0F;
      this.barInset = 1.0F;
   }

   public LiveProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   public static void updateProgress(LiveProgressView view, MediaTrack2 track) {
      view.updateFromPlayback(track, 0L);
   }

   public LiveProgressView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
   }

   public LiveProgressView(Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }
}
