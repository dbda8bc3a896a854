package unnamed;

import java.util.HashMap;

/**
 * One archived programme of a channel as the cast code fetches it: the catch-up URL its provider
 * builds for the programme and the position (the channel's own URL without a provider), with the
 * request headers the players send. It needs the cast proxy when the headers are more than the
 * User-Agent.
 */
public final class ArchiveCastSource implements SeekSource {
    public final Channel2 channel;
    public final String title;
    /** Programme start and end, ms. */
    public final long start;
    public final long end;

    public ArchiveCastSource(Channel2 channel, String title, long start, long end) {
        this.channel = channel;
        this.title = title;
        this.start = start;
        this.end = end;
    }

    @Override
    public final MediaUrl seek(long positionMs) {
        MediaTrack2 programme = new MediaTrack2((int) (start / 1000L), title, (int) (end / 1000L), title);
        StreamProvider provider = AccountManager.providerOf(channel);
        String url = provider != null ? provider.formatTitle(channel, programme, (int) (positionMs / 1000L)) : channel.url;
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
