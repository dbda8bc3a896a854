package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds one channel of a playlist (PlaylistSource2.parseReader) from an entry's attributes and its URL, as
 * the playlist readers hand them over (M3uParser, the plain-text and "#SERVICE" lines, the XML readers).
 * The attributes go where the program reads them back: the group through StreamProvider.getOrCreateGroup,
 * the guide id, number and logo (a logo of the playlist's logo map, by name, when the entry names none), and
 * the channel extras the players and URL builders read ("c" catchup mode, "c-s" catchup source, "s-p" seek
 * preview, "ua", "ref", "http", "d-t", "d-k", "vt", "at", "bl-vt", "bl-at", "a" adult, "p_k" parent code).
 * An entry the source leaves out (PlaylistSource2.shouldSkip answers false, e.g. an on-demand item) is not
 * added. orderFlag is set once an entry carries its own archive marks; the channel is marked when it has
 * an archive ("tvg-rec" 1 or a catchup attribute).
 */
public final class ItemCollector implements Function2<Map<M3uTag, String>, String, Unit> {
    public final PlaylistSource2 source;
    public final BooleanField orderFlag;
    public final ChannelInfo logos;
    public final Map groups;
    public final ArrayList channels;

    public ItemCollector(PlaylistSource2 source, BooleanField orderFlag, ChannelInfo logos, Map groups, ArrayList channels) {
        this.source = source;
        this.orderFlag = orderFlag;
        this.logos = logos;
        this.groups = groups;
        this.channels = channels;
    }

    @Override
    public final Unit invoke(Map<M3uTag, String> tags, String url) {
        String name = tags.get(M3uTag.NAME);
        if (name == null) {
            return Unit.INSTANCE;
        }
        Channel2 channel = new Channel2();
        String id = tags.get(M3uTag.CH_ID);
        channel.setName(null, name);
        channel.name = name;
        if (id != null) {
            channel.id = id;
        }
        channel.setDisplayName(tags.get(M3uTag.TVG_NAME));
        channel.group = StreamProvider.getOrCreateGroup(tags, this.groups);
        channel.url = url;
        String epgId = tags.get(M3uTag.TVG_ID);
        channel.epgId = epgId != null ? epgId : id;
        String numberText = tags.get(M3uTag.CH_NUMBER);
        Integer number = numberText != null ? NumberParser.parseIntOrNull(10, numberText.trim()) : null;
        if (number != null) {
            channel.number = number;
        }
        String logo = tags.get(M3uTag.TVG_LOGO);
        if (logo == null && this.logos.value instanceof Map) {
            Object entry = ((Map) this.logos.value).get(name);
            if (entry instanceof SourceEntry) {
                SourceEntry logoEntry = (SourceEntry) entry;
                logo = logoEntry.url != null ? logoEntry.url : logoEntry.uri != null ? logoEntry.uri.toString() : null;
            }
        }
        if (logo != null && StringUtils.contains(logo, "://", false)) {
            channel.logo = logo;
        }
        channel.putExtra("c", tags.get(M3uTag.CATCHUP));
        channel.putExtra("c-s", tags.get(M3uTag.CATCHUP_SOURCE));
        channel.putExtra("s-p", tags.get(M3uTag.SEEK_PREVIEW));
        channel.putExtra("ua", tags.get(M3uTag.USER_AGENT));
        channel.putExtra("ref", tags.get(M3uTag.REFERRER));
        // The stream's request headers, as MediaSourceBuilder.applyRequestHeaders reads them ("http-h"):
        // name=value pairs, or the JSON object of a channel's "headers" (EXT_HTTP); parseHeaders takes both.
        String headerSpec = tags.get(M3uTag.HTTP_HEADERS);
        channel.putExtra("http-h", headerSpec != null ? headerSpec : tags.get(M3uTag.EXT_HTTP));
        channel.putExtra("d-t", tags.get(M3uTag.DRM_TYPE));
        channel.putExtra("d-k", tags.get(M3uTag.DRM_KEY));
        // Further attributes under the extras their first-commit readers name: the licence URL
        // (ChannelDrm.drmScheme "d-u"), the stream format (UriFormatDetector "sfl") and the codec
        // list (AppSettings' decoder choice "cdc", comma-separated as ChannelAttributeParser joins it).
        channel.putExtra("d-u", tags.get(M3uTag.DRM_URL));
        channel.putExtra("sfl", tags.get(M3uTag.SOURCE_FORMAT));
        channel.putExtra("cdc", tags.get(M3uTag.CODEC));
        channel.putExtra("vt", tags.get(M3uTag.VIDEO_TRACK));
        channel.putExtra("at", tags.get(M3uTag.AUDIO_TRACK));
        channel.putExtra("bl-vt", tags.get(M3uTag.BL_VIDEO_TRACK));
        channel.putExtra("bl-at", tags.get(M3uTag.BL_AUDIO_TRACK));
        channel.putExtra("a", tags.get(M3uTag.ADULT));
        channel.putExtra("p_k", tags.get(M3uTag.PARENT_CODE));
        boolean archive = tags.containsKey(M3uTag.CATCHUP) || tags.containsKey(M3uTag.CATCHUP_DAYS)
                || tags.containsKey(M3uTag.TVG_REC);
        if (archive) {
            this.orderFlag.value = true;
        }
        channel.isMarked = "1".equals(tags.get(M3uTag.TVG_REC)) || tags.containsKey(M3uTag.CATCHUP);
        if (tags.containsKey(M3uTag.CATCHUP_DAYS) || tags.containsKey(M3uTag.CATCHUP_TIME)) {
            this.source.accumulateDuration(tags.get(M3uTag.CATCHUP_DAYS), tags.get(M3uTag.CATCHUP_TIME));
        }
        if (!this.source.shouldSkip(channel, tags)) {
            return Unit.INSTANCE;
        }
        this.channels.add(channel);
        return Unit.INSTANCE;
    }
}
