package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Draws an animated GIF decoded as a Movie, scaled into its bounds. It plays while started;
 * repeatCount -1 repeats for ever, otherwise the animation stops after that many repeats.
 */
public final class GifMovieDrawable extends Drawable implements Animatable {
    public final Movie movie;
    public final Bitmap.Config config;
    public final ScaleMode scale;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public int repeatCount = -1;
    public Object transformation;
    public OpacityMode opacity = OpacityMode.UNCHANGED;
    public boolean scaleInSoftware;
    public boolean running;
    public long startTime;

    public GifMovieDrawable(Movie movie, Bitmap.Config config, ScaleMode scale) {
        this.movie = movie;
        this.config = config;
        this.scale = scale;
    }

    @Override
    public final void draw(Canvas canvas) {
        int duration = this.movie.duration();
        boolean more = false;
        int time = 0;
        if (duration > 0 && this.running) {
            long elapsed = SystemClock.uptimeMillis() - this.startTime;
            int loop = (int) (elapsed / duration);
            more = this.repeatCount == -1 || loop <= this.repeatCount;
            time = more ? (int) (elapsed % duration) : duration;
        }
        this.movie.setTime(time);
        Rect bounds = getBounds();
        int width = this.movie.width();
        int height = this.movie.height();
        float sx = bounds.width() / (float) width;
        float sy = bounds.height() / (float) height;
        float factor = this.scale == ScaleMode.FIT ? Math.min(sx, sy) : Math.max(sx, sy);
        int save = canvas.save();
        canvas.clipRect(bounds);
        canvas.translate(bounds.left + (bounds.width() - width * factor) / 2f, bounds.top + (bounds.height() - height * factor) / 2f);
        canvas.scale(factor, factor);
        this.movie.draw(canvas, 0f, 0f, this.paint);
        canvas.restoreToCount(save);
        if (more) {
            invalidateSelf();
        } else {
            this.running = false;
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        if (this.opacity == OpacityMode.OPAQUE) {
            return PixelFormat.OPAQUE;
        }
        if (this.opacity == OpacityMode.UNCHANGED && this.movie.isOpaque() && this.paint.getAlpha() == 255) {
            return PixelFormat.OPAQUE;
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.movie.width();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.movie.height();
    }

    @Override
    public final void start() {
        if (!this.running) {
            this.running = true;
            this.startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public final void stop() {
        this.running = false;
    }

    @Override
    public final boolean isRunning() {
        return this.running;
    }
}
