/*
 * Immutable snapshot of what the notification and session show. A placeholder is replaced by the
 * app name, and artist and art may be null.
 */
package studio.daldefen.ottnavigator.integration.player;

import android.graphics.Bitmap;

public final class TrackInfo {
    public final String title;
    public final String artist;
    public final boolean placeholder;
    public final Bitmap art;

    public TrackInfo(String title, String artist, boolean placeholder, Bitmap art) {
        this.title = title;
        this.artist = artist;
        this.placeholder = placeholder;
        this.art = art;
    }
}
