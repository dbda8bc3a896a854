package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * The places one EPG load reads from: the guide sources of the providers of the enabled accounts,
 * and the user's own guide files (setting user_epg_sources: ';'-separated "url|name" entries, a
 * leading "-" switching one off).
 */
public final class EpgSources {

    /** Each enabled account's provider sources (one per EPG category of the account), in account order. */
    public static ArrayList<EpgSource> providerSources(EpgManager manager, List<Account2> only) {
        ArrayList<EpgSource> sources = new ArrayList<>();
        List<Account2> accounts = only != null ? only : AccountManager.accounts;
        if (accounts == null) {
            return sources;
        }
        for (Account2 account : accounts) {
            StreamProvider provider = account.provider;
            if (account.enabled && provider != null) {
                sources.addAll(provider.buildCategoryItems(manager));
            }
        }
        return sources;
    }

    /**
     * The switched-on user guide files whose address no provider source already has; with
     * skipDuplicates off every switched-on file is kept.
     */
    public static List<EpgSource> extraSources(List<EpgSource> providerSources, EpgManager manager, boolean skipDuplicates) {
        HashSet<String> known = new HashSet<>();
        if (skipDuplicates) {
            for (EpgSource source : providerSources) {
                known.add(source.key);
            }
        }
        ArrayList<EpgSource> sources = new ArrayList<>();
        for (Object entry : (Collection) Settings2.userEpgSources.split(';', true)) {
            String text = ((String) entry).trim();
            if (text.isEmpty() || text.startsWith("-")) {
                continue;
            }
            String url = UserEpgSourcesKt.parseSourcePair(text).first;
            if (url == null || url.isEmpty() || !known.add(url)) {
                continue;
            }
            // A file source: keyed by its address, read from it, for all channels and no account.
            sources.add(new EpgSource(1, url, null, false, null, url, 20));
        }
        return sources;
    }
}
