package unnamed;

import java.util.HashMap;

/**
 * A past programme of a channel from its provider's archive: the URL the provider builds for the
 * programme, shifted by the position already loaded, with the headers the players send.
 */
public final class ArchiveSource implements SeekSource {
    public final Channel2 channel;
    public final String title;
    public final long startMs;
    public final long endMs;

    public ArchiveSource(Channel2 channel, String title, long startMs, long endMs) {
        this.channel = channel;
        this.title = title;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final MediaUrl seek(long positionMs) {
        StreamProvider provider = AccountManager.providerOf(channel);
        if (provider == null) {
            return null;
        }
        MediaTrack2 programme = new MediaTrack2((int) (startMs / 1000L), null, (int) (endMs / 1000L), title);
        String url = provider.formatTitle(channel, programme, (int) (positionMs / 1000L));
        if (url == null || url.isEmpty()) {
            return null;
        }
        HashMap<String, String> headers = MediaSourceBuilder.getRequestHeaders(channel);
        boolean requiresProxy = false;
        for (String name : headers.keySet()) {
            if (!"User-Agent".equalsIgnoreCase(name)) {
                requiresProxy = true;
                break;
            }
        }
        return new MediaUrl(url, headers, requiresProxy);
    }
}
