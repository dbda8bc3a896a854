/*
 * Stream provider for an M3U playlist account. getSources downloads the playlist from the account
 * URL, using a default path when only a server address is given, and parses it into channels.
 * Stream URLs get the account token in place of {KEY}, and formatTitle adds archive start and end
 * parameters for catch-up playback. When playlistUrl is set, onCategory fetches program JSON for
 * each channel from it and passes the parsed programs to the load tracker one channel at a time.
 * Fetch and parse failures in these two loaders give an empty or partial result instead of an
 * exception.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PlaylistSource extends StreamProvider {

    /**
     * When non-null, this is the base URL for per-channel program data, and isSpecialProvider
     * reports true.
     */
    public String playlistUrl;
    /**
     * When non-null, this is the single category id that getCategoryIds returns.
     */
    public String fallbackUrl;
    public String archiveUrl;
    public int offset;
    /**
     * Returned unchanged by hasRating.
     */
    public boolean enabled;
    /** Set once a channel of the playlist carries catch-up tags. */
    public boolean hasCatchup;
    /** Prefix that relative channel logo names are joined to. */
    public String logoBase;
    /** With overrideInterval, intervalHours (ConfigValueProvider 1: 168, 7 days) is the archive depth getPriceFactor gives instead of offset. */
    public boolean overrideInterval;
    public double intervalHours;

    @Override
    public final List<Channel2> getSources() {
        // get playlist
        try {
            HttpUtils httpUtils = HttpUtils.INSTANCE;
            String url = account.url;
            // An account without a URL gives an empty list and makes no request.
            if (url == null) return new ArrayList<>();

            // Example: a URL with no query or fragment whose path is empty or one character, such
            // as "/", gets ottplayer/playlist.m3u appended, while any longer path is fetched as
            // given.
            Uri uri = Uri.parse(UrlNormalizer.normalize(url, false));
            // a bare server address gets the default playlist path
            String data = httpUtils.fetchText(String.valueOf(uri.getQuery() == null && uri.getFragment() == null
                            && (uri.getPath() == null || uri.getPath().length() < 2)
                            ? uri.buildUpon().appendPath("ottplayer").appendPath("playlist.m3u").build() : uri), null, null, null, true);
            // No response body means no channels.
            if (data == null) return new ArrayList<>();

            if (!StringAffixes.startsWith(StringUtils.trim(data), "", false)) return new ArrayList<>();

            ArrayList<Channel2> channels = new ArrayList<>();
            // Group map shared with the channel parser while it builds the channel list.
            HashMap treeGroups = new HashMap<>();

            // Nothing is called on the parser after it is built, and channels is returned right
            // after, so the callbacks registered here are what fill the list.
            new M3uParser(new BufferedReader(new StringReader(data)), new CallbackSet(new AncestorAdder(4, this), new ChannelParser(this, treeGroups, channels), 10));

            return channels;
        } catch (Exception e) {
            Logger5 logger = Clock.LOGGER;
            Clock.report(e, null);
        }
        return new ArrayList<>();
    }

    @Override
    public final boolean hasRating() {
        return enabled;
    }

    @Override
    public final boolean hasAccountData() {
        // Both the URL and the token are required, and the token is what replaces {KEY} in stream
        // URLs.
        return account.url != null && account.token != null;
    }

    @Override
    public final int getMinConnections() {
        return 3;
    }

    @Override
    public final boolean isSpecialProvider() {
        return playlistUrl != null;
    }

    @Override
    public final List<String> getCategoryIds(EpgManager param) {
        if (fallbackUrl == null) {
            return (List<String>) EmptyListHolder.INSTANCE;
        }
        return Collections.singletonList(fallbackUrl);
    }

    @Override
    public final void onCategory(List channels, EpgManager param, LoadTracker loadTracker) {
        // Without a program URL there is nowhere to load programs from, so no channel is loaded.
        if (playlistUrl == null) return;

        List<EpgProgram> entryList = new ArrayList<>();

        for (Channel2 channel : (List<Channel2>) channels) {
            // Channels without an EPG id are skipped. If the account turns inactive during the
            // loop, the whole load stops: channels already handled have been delivered and later
            // ones are not.
            if (channel.epgId == null) continue;
            if (!account.active) return;

            try {
                // The same list object is passed for every channel and cleared before the next
                // one, so its contents hold only during the current onLoaded call.
                entryList.clear();

                // The request path is the program URL followed by /channel/ and the channel's EPG
                // id.
                String str = HttpUtils.INSTANCE.fetchText(Uri.parse(playlistUrl).buildUpon().appendPath("channel").appendPath(channel.epgId).toString(), null, null, null, true);
                if (str == null) continue;
                JSONObject jSONObject = new JSONObject(str);
                // Each top-level key maps to one program object; the keys themselves are not used,
                // and values that are not objects are skipped.
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    JSONObject optJSONObject = jSONObject.optJSONObject(keys.next());
                    if (optJSONObject != null) {
                        String optString = optJSONObject.optString("name");
                        if (optString == null) {
                            continue;
                        } else {
                            int optInt = optJSONObject.optInt("time", 0);
                            int optInt2 = optJSONObject.optInt("time_to", 0);
                            // Without an end time, the end is start plus duration; for example,
                            // time 1000 and duration 1800 give 2800. With no duration either, the
                            // entry's end equals its start.
                            if (optInt2 == 0) {
                                optInt2 = optInt + optJSONObject.optInt("duration", 0);
                            }
                            int i = optInt2;
                            String optString2 = optJSONObject.optString("descr");
                            // Entries without a start time are skipped.
                            if (optInt == 0) {
                                continue;
                            } else if (i != 0) {

                                // Seconds from the JSON become milliseconds, and the
                                // multiplication is done in long so large times cannot overflow
                                // int.
                                EpgProgram program = new EpgProgram((optInt * 1000L), (((long) i) * 1000), channel.id);
                                program.prefix = optString;
                                program.catchupId = optString2;

                                entryList.add(program);
                            }
                        }
                    }
                }
                // The list is delivered even when empty, so the tracker hears about every channel
                // whose fetch and parse succeed.
                loadTracker.onLoaded(channel, entryList);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final String buildUrl(Channel2 channel) {
        String str = channel.url;
        String str2 = null;
        if (str != null) {
            String token = this.account.token;

            // A missing token replaces {KEY} with an empty string, and a channel without a URL
            // gives null.
            str2 = StringAffixes.replace(str, "{KEY}", token == null ? "" : token, true);
        }
        return str2;
    }

    @Override
    public final double getPriceFactor() {
        return overrideInterval ? intervalHours : offset;
    }

    @Override
    public final String formatTitle(Channel2 program, MediaTrack2 mediaTrack, int idx) {
        // The stream URL gets the same {KEY} substitution as buildUrl before the archive
        // parameters are added.
        String str = program.url;
        if (str != null) {
            String token = account.token;
            str = StringAffixes.replace(str, "{KEY}", token == null ? "" : token, true);
        }

        // archive_end is the start plus the track duration, kept between the two limits
        String text = Uri.parse(str).buildUpon().appendQueryParameter("archive", String.valueOf(mediaTrack.getStartSeconds() + idx)).appendQueryParameter("archive_end", String.valueOf(Math.min(Math.max((int) (StringUtils2.minutesToMillis(120) / 1000L), (long) mediaTrack.getRemainingSeconds()), (int) (StringUtils2.minutesToMillis(180) / 1000L)) + (mediaTrack.getStartSeconds() + idx))).toString();
        // Example: start 1000 and idx 60 give archive=1060. A remaining time below the 120-minute
        // limit is raised to it, one above the 180-minute limit is cut to it, and the result plus
        // 1060 becomes archive_end.
        return text;
    }
}
