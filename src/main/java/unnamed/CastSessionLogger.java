package unnamed;

import android.util.Log;

import java.util.Locale;

/** Debug log of CastSession2: log(format, args) writes the formatted text under the tag. */
public final class CastSessionLogger {
    public final String tag;

    public CastSessionLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object[] args) {
        Log.d(this.tag, String.format(Locale.ROOT, format, args));
    }
}
