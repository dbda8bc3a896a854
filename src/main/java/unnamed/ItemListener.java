package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes a playlist's header attributes (CallbackSet.onStyleMap: "#EXTM3U" attributes, the "#tv/url=" lines),
 * by kind. Kind 10 (PlaylistSource2): the guide addresses ("url-tvg", split at ',' and ';') become the
 * source's guide sources (categories), the playlist-wide catchup mode and source become its defaults (and a
 * playlist-wide catchup marks the playlist as having an archive for every channel, ordered), the archive
 * depth (catchup-days, catchup-time) is added, and a connection limit becomes its streamCount (getMaxRetries, the connection limit; its limit field is the expiry). Other kinds throw.
 */
public final class ItemListener implements Function1<Map<M3uTag, String>, Unit> {
    public final int kind;
    public final PlaylistSource2 source;

    public ItemListener(int kind, PlaylistSource2 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Unit invoke(Map<M3uTag, String> tags) {
        if (this.kind != 10) {
            throw new IllegalStateException("kind " + this.kind);
        }
        PlaylistSource2 source = this.source;
        String guides = tags.get(M3uTag.URL_TVG);
        if (guides != null) {
            ArrayList<String> urls = new ArrayList<>();
            for (String url : guides.split("[,;]")) {
                String trimmed = url.trim();
                if (trimmed.length() > 0 && !urls.contains(trimmed)) {
                    urls.add(trimmed);
                }
            }
            source.categories = urls;
        }
        String catchup = tags.get(M3uTag.CATCHUP);
        if (catchup != null) {
            CatchupMode mode = CatchupMode.LookupTable.findByKey(catchup);
            if (mode != null) {
                source.catchupType = mode;
            }
            source.ordered = true;
        }
        String catchupSource = tags.get(M3uTag.CATCHUP_SOURCE);
        if (catchupSource != null) {
            source.catchupSource = catchupSource;
        }
        if (tags.containsKey(M3uTag.CATCHUP_DAYS) || tags.containsKey(M3uTag.CATCHUP_TIME)) {
            source.accumulateDuration(tags.get(M3uTag.CATCHUP_DAYS), tags.get(M3uTag.CATCHUP_TIME));
        }
        String limitText = tags.get(M3uTag.MAX_CONN);
        Integer limit = limitText != null ? NumberParser.parseIntOrNull(10, limitText.trim()) : null;
        if (limit != null && limit > 0) {
            source.streamCount = limit;
        }
        return Unit.INSTANCE;
    }
}
