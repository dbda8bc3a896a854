/*
 * Draws translucent white circles that drift up the view and wrap back to the bottom, redrawing
 * every animation frame while glowing is set. restart and onDetachedFromWindow keep active in step
 * with the posted one-second tick. startGlow builds the particles from the mode's count, and
 * stopGlow hides the view with or without a fade.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.DispatchRunnable16;

/**
 * Soft glowing particles drawn over the main screen's wallpaper. A tick (DispatchRunnable16 kind
 * 12) runs every second: it starts the glow after 5 s in the chosen mode, stops it when no longer
 * allowed, and ends for good after 30 minutes.
 */
public class WallpaperGlow extends View {
    /**
     * count is how many particles startGlow creates for the mode; NO creates none.
     */
    public enum Mode {
        NO("no", 0),
        SLOW("slow", 12),
        NORMAL("normal", 24),
        DENSE("dense", 48);

        public static final List<Mode> modes = Collections.unmodifiableList(Arrays.asList(values()));
        public final String label;
        public final int count;

        Mode(String label, int count) {
            this.label = label;
            this.count = count;
        }
    }

    public static final class Particle {
        public float x;
        public float y;
        public float radius;
        public float speed;
    }

    /**
     * Start of the 30-minute window; restart resets it.
     */
    public long startTime = SystemClock.uptimeMillis();
    public long fadeStartTime;
    public boolean glowing;
    public boolean finished;
    public boolean active;
    public Mode mode;
    public List<Particle> particles = Collections.emptyList();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random random = new Random();

    public WallpaperGlow(Context context) {
        this(context, null);
    }

    public WallpaperGlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A quarter-opaque white for every particle; the view stays hidden until the glow is
        // shown.
        paint.setColor(0x40FFFFFF);
        setVisibility(GONE);
    }

    public static void scheduleTick(WallpaperGlow glow) {
        glow.postDelayed(new DispatchRunnable16(12, glow), 1000L);
    }

    /**
     * Starts the 30-minute window again, e.g. when the screen resumes.
     */
    public void restart() {
        startTime = SystemClock.uptimeMillis();
        boolean wasFinished = finished;
        finished = false;
        // A tick is posted only when the earlier run had finished or the view had been detached;
        // otherwise no second tick is posted.
        if (wasFinished || !active) {
            active = true;
            scheduleTick(this);
        }
    }

    /**
     * The glow runs only while the view is shown in a window.
     */
    public boolean isGlowAllowed() {
        // A zero width or height would put every particle at 0 and make the modulo in onDraw yield
        // NaN.
        return isAttachedToWindow() && getWindowVisibility() == VISIBLE && getWidth() > 0 && getHeight() > 0;
    }

    public void startGlow() {
        Mode current = mode;
        // Particles are built only while the list is empty and a mode is set, so later calls keep
        // them; DENSE on a 1920x1080 view gives 48 particles with radius 2 to 8 px and speed 5 to
        // 25 px/s.
        if (particles.isEmpty() && current != null) {
            ArrayList<Particle> list = new ArrayList<>(current.count);
            for (int i = 0; i < current.count; i++) {
                Particle particle = new Particle();
                particle.x = random.nextFloat() * getWidth();
                particle.y = random.nextFloat() * getHeight();
                particle.radius = 2f + random.nextFloat() * 6f;
                particle.speed = 5f + random.nextFloat() * 20f;
                list.add(particle);
            }
            particles = list;
        }
        invalidate();
    }

    public void stopGlow(boolean fade) {
        glowing = false;
        // Cancelling first stops an earlier fade, whose end action is then not run.
        animate().cancel();
        if (fade) {
            animate().alpha(0.0f).setDuration(2500).withEndAction(() -> setVisibility(GONE)).start();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Lets restart post a new tick when the view comes back.
        active = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!glowing) {
            return;
        }
        float seconds = (SystemClock.uptimeMillis() - fadeStartTime) / 1000f;
        for (Particle particle : particles) {
            // Worked case: y 100, speed 20, 10 s, height 1000 gives -100, drawn at 900, so a
            // particle leaving the top re-enters at the bottom.
            float y = (particle.y - particle.speed * seconds) % getHeight();
            canvas.drawCircle(particle.x, y < 0 ? y + getHeight() : y, particle.radius, paint);
        }
        // Redraws each frame; once glowing is false onDraw returns early and the loop stops.
        postInvalidateOnAnimation();
    }
}
