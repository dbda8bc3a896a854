/*
 * Callback that turns one playlist entry, given as a tag map plus a stream URL, into a Channel2
 * and appends it to a shared list. Entries without a NAME tag are skipped. Along the way it raises
 * the shared PlaylistSource's catchup flag, prefixes logos with the source's logo base, and
 * resolves the channel group through StreamProvider with the shared URL map. The same list, map
 * and state are reused across every invocation.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Собирает канал из атрибутов записи плейлиста и добавляет его в итоговый список
public final class ChannelParser implements Function22 {
    public final PlaylistSource state;
    public final ArrayList channels;
    public final HashMap urlMap;


    public ChannelParser(PlaylistSource state, HashMap urlMap, ArrayList channels) {
        this.state = state;
        this.urlMap = urlMap;
        this.channels = channels;
    }


    @Override
    public final Object invoke(Object attributes, Object urlArg) {
        Map fields = (Map) attributes;
        String url = (String) urlArg;
        String name = (String) fields.get(M3uTag.NAME);
        if (name == null) {
            return Unit.INSTANCE;
        }


        // Отмечаем, что в плейлисте есть архив
        PlaylistSource state = this.state;
        // The flag is only raised here, never cleared, so once any entry has one of these four
        // tags the whole source counts as having catchup.
        if (!state.hasCatchup) {
            if (fields.containsKey(M3uTag.CATCHUP) || fields.containsKey(M3uTag.CATCHUP_DAYS) || fields.containsKey(M3uTag.CATCHUP_TIME) || fields.containsKey(M3uTag.TVG_REC)) {
                state.hasCatchup = true;
            }
        }


        // Собираем URL логотипа
        String logoUrl = null;

        {
            M3uTag logoKey = M3uTag.TVG_LOGO;
            Object thumbnail = fields.get(logoKey);
            if (thumbnail != null) {
                logoUrl = (String) thumbnail;
                String logoBase = state.logoBase;
                // With a logo base, the raw tag value is prefixed; for example, base B and value
                // a.png give Ba.png.
                if (logoBase != null) {
                    logoUrl = logoBase + fields.get(logoKey);
                }
            }
        }

        String tvgName = (String) fields.get(M3uTag.TVG_NAME);
        // The group comes from StreamProvider, which receives the entry's tags together with the
        // shared urlMap.
        ChannelGroup group = StreamProvider.getOrCreateGroup(fields, this.urlMap);


        Channel2 channel = new Channel2();
        String chId = (String) fields.get(M3uTag.CH_ID);
        // setName is called with null first and name is then also assigned directly, so the field
        // holds the playlist name whatever setName stores.
        channel.setName(null, name);
        channel.id = chId;
        channel.name = name;
        channel.setDisplayName(tvgName);
        channel.group = group;
        channel.url = url;
        String tvgId = (String) fields.get(M3uTag.TVG_ID);
        // The EPG id falls back to CH_ID when TVG_ID is absent; both may be null.
        channel.epgId = tvgId != null ? tvgId : chId;

        if (logoUrl != null && !StringUtils.isBlank(logoUrl)) {
            // A logo is kept only if it is non-blank, contains ://, starts with http and survives
            // normalizeUrl; otherwise channel.logo stays unset.
            if (StringUtils.contains(logoUrl, "://", false) && StringExt.startsWith(logoUrl, "http", false) && (logoUrl = StringUtils2.normalizeUrl(logoUrl)) != null) {
                channel.logo = logoUrl;
            }
        }


        // Проверяем catchup и добавляем канал в итоговый список
        channel.isMarked = Comparisons.areEqual(fields.get(M3uTag.TVG_REC), "1") || fields.containsKey(M3uTag.CATCHUP);
        // isMarked is true when TVG_REC is exactly the string 1 or a CATCHUP tag exists;
        // CATCHUP_DAYS or CATCHUP_TIME alone do not mark the channel. Every named entry is
        // appended, duplicates included.
        ArrayList list = this.channels;

        list.add(channel);
        return Unit.INSTANCE;
    }
}
