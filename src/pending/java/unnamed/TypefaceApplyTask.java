package unnamed;

import android.graphics.Typeface;

public final class TypefaceApplyTask implements Runnable {
    public final Base64Codec target;
    public final Typeface typeface;

    public TypefaceApplyTask(Base64Codec target, Typeface typeface) {
        this.target = target;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        BitmapUtils listener = this.target.listener;
        if (listener != null) {
            listener.apply(this.typeface);
        }

    }
}
