package unnamed;

import java.util.HashMap;

/**
 * The live stream of a channel, whatever the position: the URL its provider builds (the
 * channel's own URL without a provider) and the request headers the players send. It needs the
 * cast proxy when the headers are more than the User-Agent.
 */
public final class LiveSource implements SeekSource {
    public final Channel2 channel;

    public LiveSource(Channel2 channel) {
        this.channel = channel;
    }

    @Override
    public final MediaUrl seek(long positionMs) {
        StreamProvider provider = AccountManager.providerOf(channel);
        String url = provider != null ? provider.buildUrl(channel) : channel.url;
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
