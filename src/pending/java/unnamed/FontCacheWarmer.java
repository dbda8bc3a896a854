/*
 * Runnable whose action value selects between warming the LibVLC font cache and passing the
 * context to a helper call. Action 0 returns early unless VLC support is available, either
 * directly or through the optional availabilityCheck function. It then creates a LibVLC instance
 * with no options, builds the font cache only if the library loaded, and releases the instance
 * afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;

public final class FontCacheWarmer implements Runnable {
    public final int action;
    public final Context context;

    public FontCacheWarmer(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void run() {
        int action = this.action;
        Context context = this.context;
        switch (action) {
            case 0: {
                try {
                    VlcSupport support = VlcSupport.instance;
                    if (!VlcSupport.isAvailable() && (VlcSupport.availabilityCheck == null || !((Boolean) VlcSupport.availabilityCheck.invoke(context)).booleanValue())) {
                        return;
                    }
                    LibVLC libVLC = new LibVLC(context, new ArrayList());
                    if (libVLC.loaded) {
                        System.currentTimeMillis();
                        try {
                            libVLC.buildFontCache();
                            Logger5 lazyHandler = Clock.mainHandler;
                            EncodedStrings1.decode(1);
                        } finally {
                            // Release sits in finally, so the instance is freed even when
                            // buildFontCache throws.
                            libVLC.release();
                        }
                    }
                } catch (Throwable error) {
                    Logger5 lazyHandler = Clock.mainHandler;
                    EncodedStrings1.decode(1);
                }
                return;
            }
            default: {
                // Every action other than 0 goes to this call with the context.
                com.applovin.impl.i1.c(context);
                return;
            }
        }
    }
}
