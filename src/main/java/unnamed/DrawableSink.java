/*
 * Declares three callbacks, attach, detach and update, each receiving a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableSink {

    void attach(Drawable drawable);
    void detach(Drawable drawable);

    void update(Drawable drawable);
}
