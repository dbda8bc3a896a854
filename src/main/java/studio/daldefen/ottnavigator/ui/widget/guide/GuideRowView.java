/*
 * Draws one channel's programs as rounded blocks along a time axis, turning start and end times
 * into x positions through the shared GuideCache, and lets taps and long presses pick the program
 * under the finger. onDraw reads the program list from guideState on every frame and skips blocks
 * outside the view. For the selected row's current program, it adds an outline and, when the title
 * is too wide, a scrolling marquee that keeps requesting frames. refreshContent keeps the
 * accessibility description in step with the program at guideState.lastUpdate. Callers set
 * channel, rowIndex and the tap callbacks; with no channel, the view draws nothing and ignores
 * taps.
 */
package studio.daldefen.ottnavigator.ui.widget.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.views.PulseRingDrawable;

import unnamed.Clock;
import unnamed.Function22;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import unnamed.GuideCache;
import unnamed.Channel2;
import unnamed.MediaTrack2;
import unnamed.StringConcatKt;
import unnamed.TimeFormatUtils;
import unnamed.UiHelper;
import kotlin.Unit;

public final class GuideRowView extends View {
    public Channel2 channel;
    public Function22<? super Channel2, ? super MediaTrack2, Unit> onTap;
    public Function22<? super Channel2, ? super MediaTrack2, Unit> onLongTap;
    /**
     * Program whose title is currently scrolling, and the animation time its scroll began; null
     * when no title scrolled on the last frame.
     */
    public MediaTrack2 marqueeProgram;
    public long marqueeStartTime;
    /**
     * Channel and program the current content description was built from, compared by reference to
     * skip rebuilding an unchanged description.
     */
    public Channel2 describedChannel;
    public MediaTrack2 describedProgram;

    public final GuideCache guideState;

    public final int getRowIndex() {
        return this.rowIndex;
    }

    public final void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public final int getRefreshes$tv() {
        return this.refreshes;
    }

    public final void setRefreshes$tv(int refreshes) {
        this.refreshes = refreshes;
    }

    /**
     * Starts at -1, so the row never matches guideState.selectedIndex until a real index is set.
     */
    public int rowIndex;
    /**
     * Counts refreshContent calls.
     */
    public int refreshes;

    public final float density;
    public final int highlightColor;
    public final int backgroundColor;
    public final TextPaint titlePaint;
    public final TextPaint subtitlePaint;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final RectF bounds;
    public final Drawable recordingIcon;
    public final Drawable reminderIcon;
    public final PulseRingDrawable lockIcon;
    public final GestureDetector gestureDetector;

    public GuideRowView(Context context, GuideCache guideState) {
        super(context);

        this.guideState = guideState;

        this.rowIndex = -1;

        this.density = getResources().getDisplayMetrics().density;
        int normalColor = UiHelper.getCachedColor(R.attr.fg_normal, context);
        this.highlightColor = UiHelper.getCachedColor(R.attr.fg_highlight, context);
        this.backgroundColor = UiHelper.getCachedColor(R.attr.bg_light, context);

        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The text size comes from the theme's font_small
        // attribute, or 16 dp when the theme lacks it.
        TextPaint title = new TextPaint(1);
        title.setColor(normalColor);
        TypedValue titleSize = new TypedValue();
        title.setTextSize(getContext().getTheme().resolveAttribute(R.attr.font_small, titleSize, true)
                ? titleSize.getDimension(getResources().getDisplayMetrics()) : 16.0F * density);
        title.setTypeface(UiHelper.getTypeface(false));
        this.titlePaint = title;

        TextPaint subtitle = new TextPaint(1);
        subtitle.setColor(normalColor);
        // Subtitles are drawn at reduced alpha and, without font_tiny in the theme, at 13 dp.
        subtitle.setAlpha(150);
        TypedValue subtitleSize = new TypedValue();
        subtitle.setTextSize(getContext().getTheme().resolveAttribute(R.attr.font_tiny, subtitleSize, true)
                ? subtitleSize.getDimension(getResources().getDisplayMetrics()) : 13.0F * density);
        subtitle.setTypeface(UiHelper.getTypeface(false));
        this.subtitlePaint = subtitle;

        this.fillPaint = new Paint(1);

        this.strokePaint = new Paint(1);

        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Outline drawn around the selected program's block, 2 dp wide in the highlight color.
        this.strokePaint.setStrokeWidth(2.0f * density);
        this.strokePaint.setColor(highlightColor);
        this.bounds = new RectF();

        // Both status icons are 12 dp, tinted with the normal foreground color.
        MaterialDrawableBuilder recordingBuilder = MaterialDrawableBuilder.with(context);
        recordingBuilder.setIcon(729);
        recordingBuilder.setColor(normalColor);
        recordingBuilder.setSizeDp(12);
        this.recordingIcon = recordingBuilder.build();
        MaterialDrawableBuilder reminderBuilder = MaterialDrawableBuilder.with(context);
        reminderBuilder.setIcon(1098);
        reminderBuilder.setColor(normalColor);
        reminderBuilder.setSizeDp(12);
        this.reminderIcon = reminderBuilder.build();

        this.lockIcon = new PulseRingDrawable(0.0F, normalColor, 12, false);

        final GuideCache guideCache = guideState;

        this.gestureDetector = new GestureDetector(
                context,
                new GestureDetector.SimpleOnGestureListener() {

                    // Returning true claims the gesture at ACTION_DOWN, so the detector keeps
                    // receiving the events it needs to report taps and long presses.
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        GuideCache viewModel = guideCache;
                        Channel2 channel2 = getChannel();

                        if (null != channel2) {
                            // Haptic feedback fires whenever a channel is set, even if no long-tap
                            // callback exists.
                            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

                            Function22<Channel2, MediaTrack2, Unit> longTap = getOnLongTap();
                            if (longTap != null) {
                                List<MediaTrack2> programs = viewModel.loadPrograms(channel2);
                                long cursorTime = viewModel.cursorTime;
                                // The x position is converted to a time offset from the guide's
                                // cursor. If pixelsToMillis(e.getX()) gives 1,800,000, the program
                                // looked up is the one at cursorTime plus 30 minutes.
                                long tapTimeLocal = viewModel.pixelsToMillis(e.getX()) + cursorTime;

                                longTap.invoke(channel2, GuideCache
                                        .findProgramAt(tapTimeLocal, programs));
                            }
                        }
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        GuideCache viewModel = guideCache;

                        Channel2 channel2 = getChannel();
                        if (null == channel2) {
                            // With no channel, the tap is not consumed. Otherwise it counts as
                            // handled even when no tap callback is set.
                            return false;
                        }

                        Function22<Channel2, MediaTrack2, Unit> tap = getOnTap();
                        if (null != tap) {
                            List<MediaTrack2> programs = viewModel.loadPrograms(channel2);
                            long cursorTime = viewModel.cursorTime;
                            long tapTimeLocal = viewModel.pixelsToMillis(e.getX()) + cursorTime;
                            tap.invoke(channel2, GuideCache.findProgramAt(tapTimeLocal, programs));
                        }

                        return true;
                    }
                }
        );

    }

    /**
     * Uses the program airing at guideState.lastUpdate rather than at the current clock. The
     * description is rebuilt only when the channel or program reference changed, or when none is
     * set yet.
     */
    public final void refreshContent() {
        refreshes++;
        Channel2 channel = this.channel;
        if (channel != null) {
            List<MediaTrack2> programs = guideState.loadPrograms(channel);
            MediaTrack2 program = GuideCache.findProgramAt(guideState.lastUpdate, programs);
            if (channel != describedChannel || program != describedProgram || getContentDescription() == null) {
                describedChannel = channel;
                describedProgram = program;
                String name = channel.name;
                String title;
                // A missing program or title leaves an empty part after the colon, so the
                // description still names the channel, as in "News: ".
                if (program == null || (title = program.info.prefix) == null) {
                    title = "";
                }
                setContentDescription(name + ": " + title);
            }
        }
    }

    public final Channel2 getChannel() {
        return channel;
    }

    public final GuideCache getGuideState$tv() {
        return guideState;
    }

    @SuppressWarnings("unchecked")
    public final Function22<Channel2, MediaTrack2, Unit> getOnLongTap() {
        return (Function22<Channel2, MediaTrack2, Unit>) onLongTap;
    }

    @SuppressWarnings("unchecked")
    public final Function22<Channel2, MediaTrack2, Unit> getOnTap() {
        return (Function22<Channel2, MediaTrack2, Unit>) onTap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Channel2 channel = this.channel;
        if (channel != null) {
            float height = getHeight();
            float width = getWidth();
            List<MediaTrack2> programs = guideState.loadPrograms(channel);
            // Expects loadPrograms to return an ArrayList, which the cast below requires; a null
            // list draws nothing, not even the now-line.
            if (programs != null) {
                boolean rowSelected = rowIndex == guideState.selectedIndex;
                // Current time corrected by Clock.offset, the same clock used for the live and
                // past checks below.
                float nowX = guideState.timeToPixels(System.currentTimeMillis() + Clock.offset);
                float inset = density * 1.5F;
                ArrayList<MediaTrack2> list = (ArrayList<MediaTrack2>) programs;
                int size = list.size();
                int index = 0;
                boolean marqueeActive = false;
                while (index < size) {
                    MediaTrack2 program = list.get(index);
                    index++;
                    float startX = guideState.timeToPixels(program.info.startTime);
                    float endX = guideState.timeToPixels(program.info.endTime);
                    // Blocks lying entirely left of 0 or right of the width are skipped.
                    if (!(endX < 0.0F) && !(startX > width)) {
                        boolean selected = rowSelected && program.equals(guideState.currentProgram);
                        boolean live = System.currentTimeMillis() + Clock.offset >= program.info.startTime
                                && System.currentTimeMillis() + Clock.offset < program.info.endTime;
                        boolean past = program.info.endTime <= System.currentTimeMillis() + Clock.offset;
                        // Clamps the block to the view and insets every edge. At density 2, inset
                        // is 3 px: a block with startX -50 gets left 0, one with startX 100 gets
                        // left 103, and one with endX beyond the width gets right equal to the
                        // width.
                        float left = Math.max(startX, -inset) + inset;
                        float right = Math.min(endX, width + inset) - inset;
                        float bottom = height - inset;
                        bounds.set(left, inset, right, bottom);
                        fillPaint.setColor(selected ? highlightColor : backgroundColor);
                        // Fill alpha falls by state: selected 200, placeholder 90, ended 130,
                        // otherwise 175.
                        fillPaint.setAlpha(selected ? 200 : program.isPlaceholder() ? 90 : past ? 130 : 175);
                        float radius = density * 3.0F;
                        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
                        if (selected) {
                            canvas.drawRoundRect(bounds, radius, radius, strokePaint);
                        }
                        if (live) {
                            // progress bar of the running program
                            fillPaint.setColor(highlightColor);
                            fillPaint.setAlpha(200);
                            // Bar is 3 dp tall along the bottom, growing from the block's left
                            // edge to the now position, and never past the block's right edge.
                            canvas.drawRect(bounds.left, bottom - density * 3.0F, Math.min(nowX, bounds.right), bottom, fillPaint);
                        }
                        float padding = 6.0F * density;
                        // Text starts at the visible part of the block, so a program that began
                        // off-screen still shows its title at the left edge.
                        float textX = Math.max(bounds.left, 0.0F) + padding;
                        float textWidth = bounds.right - padding - textX;
                        // Blocks narrower than 12 dp of text space get no text or icons.
                        if (!(textWidth < density * 12.0F)) {
                            // Archive marking applies only to ended, non-placeholder programs on a
                            // marked channel that started no earlier than the channel's expiry
                            // time.
                            boolean archived = past && !program.isPlaceholder() && channel.isMarked
                                    && program.info.startTime >= channel.getExpiryMillis();
                            Recording.State recordingType;
                            // Recordings are looked up only for programs not yet ended. RECORDING
                            // shows the lock icon, any other type shows the reminder icon, and
                            // otherwise the archive icon is used.
                            if (past) {
                                recordingType = null;
                            } else {
                                recordingType = RecordingStore.findOverlapping(program.info.startTime, program.info.endTime, channel.id);
                            }
                            Drawable icon;
                            if (recordingType == Recording.State.RECORDING) {
                                icon = lockIcon;
                            } else if (recordingType != null) {
                                icon = reminderIcon;
                            } else if (archived) {
                                icon = recordingIcon;
                            } else {
                                icon = null;
                            }
                            // Icons need more than 40 dp of text space. They sit at the block's
                            // right edge and take their width plus 4 dp from the title: 32 px at
                            // density 2.
                            if (icon != null && textWidth > 40.0F * density) {
                                int iconSize = (int) (12.0F * density);
                                int iconTop = (int) (height / 2.0F - titlePaint.getTextSize());
                                float iconRight = bounds.right - padding;
                                icon.setBounds((int) (iconRight - iconSize), iconTop, (int) iconRight, iconSize + iconTop);
                                icon.draw(canvas);
                                textWidth -= 4.0F * density + iconSize;
                            }
                            // Placeholders and ended programs get dimmer titles.
                            titlePaint.setAlpha(!program.isPlaceholder() && !past ? 255 : 170);
                            String title = program.info.prefix;
                            float titleWidth;
                            // The title is measured only when it might scroll; otherwise
                            // titleWidth stays 0, so the marquee branch cannot be taken.
                            if (selected && AppFlags.animationsEnabled()) {
                                titleWidth = titlePaint.measureText(title);
                            } else {
                                titleWidth = 0.0F;
                            }
                            if (selected && titleWidth > textWidth && AppFlags.animationsEnabled()) {
                                // scroll the selected title when it does not fit
                                long now = AnimationUtils.currentAnimationTimeMillis();
                                // A different program restarts the scroll timer, which holds the
                                // title still for the first 1200 ms.
                                if (marqueeProgram != program) {
                                    marqueeProgram = program;
                                    marqueeStartTime = now;
                                }
                                // The title moves at 30 dp per second and wraps after one title
                                // width plus a gap of a third of the text width. At density 2,
                                // with textWidth 300 and titleWidth 400, loopWidth is 500; 5000 ms
                                // after the delay, the offset is 300.
                                float loopWidth = textWidth / 3.0F + titleWidth;
                                float scrollOffset = Math.max(0L, now - marqueeStartTime - 1200L) * 30.0F * density
                                        / 1000.0F % loopWidth;
                                canvas.save();
                                canvas.clipRect(textX, bounds.top, textX + textWidth, bounds.bottom);
                                float x = textX - scrollOffset;
                                float centerY = height / 2.0F;
                                canvas.drawText(title, x, centerY - density * 2.0F, titlePaint);
                                // A second copy follows once the first scrolls far enough to leave
                                // room. In the example above, 400 - 300 = 100 < 300, so it is
                                // drawn 500 px to the right.
                                if (titleWidth - scrollOffset < textWidth) {
                                    canvas.drawText(title, x + loopWidth, centerY - density * 2.0F, titlePaint);
                                }
                                canvas.restore();
                                // Requesting another frame keeps the marquee moving while the
                                // title stays selected and too wide.
                                postInvalidateOnAnimation();
                                marqueeActive = true;
                            } else {
                                CharSequence text = TextUtils.ellipsize(title, titlePaint, textWidth, TextUtils.TruncateAt.END);
                                canvas.drawText(text, 0, text.length(), textX, height / 2.0F - density * 2.0F, titlePaint);
                            }
                            // The time range needs a row taller than 44 dp and is drawn below the
                            // vertical center.
                            if (!program.isPlaceholder() && height > 44.0F * density) {
                                CharSequence time = TextUtils.ellipsize(StringConcatKt.concat(
                                        TimeFormatUtils.formatHourMinute(program.info.startTime, TimeFormatUtils.use12HourClock),
                                        " \u2013 ",
                                        TimeFormatUtils.formatHourMinute(program.info.endTime, TimeFormatUtils.use12HourClock)),
                                        subtitlePaint, textWidth, TextUtils.TruncateAt.END);
                                int length = time.length();
                                float baseline = subtitlePaint.getTextSize() + height / 2.0F;
                                canvas.drawText(time, 0, length, textX, 2.0F * density + baseline, subtitlePaint);
                            }
                        }
                    }
                }
                // If no title scrolled this frame, the marquee is cleared, so the next selection
                // starts again with the initial pause.
                if (!marqueeActive) {
                    marqueeProgram = null;
                }
                // The now-line is 2 dp wide, centered on nowX, and drawn only when nowX falls
                // inside the view.
                if (0.0F <= nowX && nowX <= width) {
                    fillPaint.setColor(highlightColor);
                    fillPaint.setAlpha(255);
                    float halfWidth = 1.0F * density;
                    canvas.drawRect(nowX - halfWidth, 0.0F, halfWidth + nowX, height, fillPaint);
                }
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, and its result decides whether the view
        // consumes the event.
        return gestureDetector.onTouchEvent(event);
    }

    public final void setChannel(Channel2 channel) {
        this.channel = channel;
    }

    public final void setOnLongTap(Function22<? super Channel2, ? super MediaTrack2, Unit> onLongTap) {
        this.onLongTap = onLongTap;
    }

    public final void setOnTap(Function22<? super Channel2, ? super MediaTrack2, Unit> onTap) {
        this.onTap = onTap;
    }

}
