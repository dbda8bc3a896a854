/*
 * Runnable that starts playback of mrl only when no newer request has come in since it was made,
 * which it checks by comparing its generation with the owner's requestCounter.
 */
package unnamed;

import org.videolan.libvlc.LibVLC;

public final class VlcPlayerTask implements Runnable {

    public final int generation;

    public final VlcPlayer owner;

    public final LibVLC vlc;

    public final String mrl;

    public VlcPlayerTask(int gen, VlcPlayer owner, LibVLC vlc, String mrl) {
        this.generation = gen;
        this.owner = owner;
        this.vlc = vlc;
        this.mrl = mrl;
    }

    @Override
    public final void run() {
        try {
            final int gen = generation;
            final VlcPlayer p = owner;
            final int g = p.requestCounter.get();
            final LibVLC v = vlc;
            try {
                // Stale task, for example made with generation 3 while the counter is now 4: its
                // LibVLC is released on the main thread instead of being played.
                if (gen != g) {
                    if (v != null) VlcRuntime.postToMain(new ReleaseLibTask(1, v));
                } else if (v != null) {
                    p.startPlayback(v, mrl);
                } else {
                    // Without a LibVLC instance the activity is told that playback finished.
                    p.playerState.activity.onPlaybackFinished(null, false);
                }
            } catch (Exception ex) {
                Clock.report(ex, null);
            }
        } catch (Exception ex) {
            Clock.report(ex, null);
        }
    }
}
