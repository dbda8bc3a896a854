package studio.daldefen.ottnavigator.integration.cast;

import android.net.wifi.WifiManager;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ChannelRecord;
import unnamed.Clock;

/**
 * The DLNA renderers found on the network, the one send-to-TV session (playback) and the
 * listeners told on the main thread whenever either changes.
 */
public final class DeviceRegistry {
    public static final List<Renderer> devices = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<Function0<?>> listeners = new CopyOnWriteArrayList<>();
    public static volatile PlaybackController playback;
    public static volatile boolean discovering;
    public static volatile boolean searching;
    /** The renderer search stays open until this time (epoch ms), then closes once no session runs. */
    public static volatile long idleUntil;
    /** Held while the search listens for multicast answers; released when the search closes. */
    public static volatile WifiManager.MulticastLock multicastLock;

    private DeviceRegistry() {
    }

    public static void setDiscovering(boolean on) {
        if (discovering != on) {
            discovering = on;
            notifyChanged();
        }
    }

    public static void notifyChanged() {
        Clock.post(() -> {
            for (Function0<?> listener : listeners) {
                try {
                    listener.invoke();
                } catch (Exception e) {
                    Clock.log(e, null);
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Stops the running session, makes a new one for the renderer the active playback, and sends
     * the media to it in the background. A failure there ends the session with its message.
     */
    public static PlaybackController createSession(Renderer renderer, ChannelRecord channel) {
        PlaybackController previous = playback;
        if (previous != null) {
            previous.stop();
        }
        PlaybackController controller = new PlaybackController(renderer);
        controller.mediaInfo = channel;
        playback = controller;
        notifyChanged();
        int generation = controller.generation;
        Clock.runInBackground(() -> {
            try {
                controller.play(channel, generation);
            } catch (Exception e) {
                if (generation == controller.generation) {
                    controller.fail(e.getMessage());
                }
            }
            return Unit.INSTANCE;
        });
        return controller;
    }

    public static String escapeXml(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** UPnP REL_TIME form H:MM:SS, e.g. 3725000 ms gives "1:02:05". */
    public static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /** Milliseconds of an H:MM:SS[.fff] time, or null when the text is no such time. */
    public static Long parseTime(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split(":");
        if (parts.length != 3) {
            return null;
        }
        try {
            return Long.parseLong(parts[0]) * 3600000L + Long.parseLong(parts[1]) * 60000L
                    + Math.round(Double.parseDouble(parts[2]) * 1000);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
