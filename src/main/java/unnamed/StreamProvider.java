/*
 * Abstract base for stream providers tied to one Account2. Subclasses must supply buildUrl and
 * getSources. Most other hooks default to "unsupported" answers: null, false, zero or empty lists.
 * The shared helpers resolve per-channel or per-account extras, group M3U channels into
 * ChannelGroups by title, and write the account back through AccountManager.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.stream.XMLStreamException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class StreamProvider {
    /**
     * Many methods below dereference this without a null check, so it must be set before
     * hasAccountData, resolveUserAgent, resolveRef, getConnectionLimit or buildCategoryItems run.
     */
    public Account2 account;

    public static ChannelGroup getOrCreateGroup(Map attributes, Map groups) {
        ChannelGroup newGroup;
        String title = (String) attributes.get(M3uTag.GROUP_TITLE);
        // Channels with no group title all share the single "Unsorted" group.
        if (title == null) {
            title = "Unsorted";
        }
        ChannelGroup channelGroup = (ChannelGroup) groups.get(title);
        if (channelGroup == null) {
            Category category = CategoryFinder.findCategory(Category.ROOT, title);
            // If no category under ROOT matches the title, a parent code or an adult value of "1"
            // still places the group under ADULT. For example, {adult:"1"} with no title gives
            // "Unsorted" typed as ADULT when no category named Unsorted exists.
            if (category == null && (attributes.get(M3uTag.PARENT_CODE) != null || ObjectUtils.areEqual(attributes.get(M3uTag.ADULT), "1"))) {
                category = Category.ADULT;
            }
            if (category != null) {
                newGroup = new ChannelGroup(category.type, title, title);
            } else {
                newGroup = new ChannelGroup(GroupType.Generic, title, title);
            }
            channelGroup = newGroup;
            String logo = (String) attributes.get(M3uTag.GROUP_LOGO);
            if (logo != null) {
                if (!StringUtils.contains(logo, "://", false)) {
                    logo = null;
                }
                if (logo != null) {
                    channelGroup.logo = logo;
                }
            }
            // Storing the new group under its title lets later channels with the same title reuse
            // it instead of creating duplicates.
            groups.put(title, channelGroup);
        }
        return channelGroup;
    }

    public final void saveAccount() {
        AccountManager accountManager = AccountManager.INSTANCE;
        Account2 account = this.account;
        if (account == null) {
            account = null;
        }
        synchronized (accountManager) {
            // replace the stored entry equal to this account with this instance
            ArrayList<Account2> arrayList = new ArrayList<>();
            for (Account2 account2 : AccountManager.accounts) {
                if (ObjectUtils.areEqual(account2, account)) {
                    arrayList.add(account);
                } else {
                    arrayList.add(account2);
                }
            }
            if (!arrayList.contains(account)) {
                Logger5 mainHandler = Clock.instance;
            }
            Settings2.instance.getClass();
            // Reading AccountManager.accounts and committing the new list both happen while the
            // AccountManager monitor is held.
            accountManager.commitAccounts(arrayList, Settings2.AnalyticsLogger.getPrefs());
        }
    }

    public String getSiteName() {
        return null;
    }

    public abstract String buildUrl(Channel2 channel);

    public boolean hasAccountData() {
        Account2 account = this.account;
        // True as soon as any one of url, login, password or token is set.
        return account.url != null || account.login != null || account.password != null || account.token != null;
    }

    public boolean hasRating() {
        // Only subclasses returning a positive price factor report a rating; the default of 0.0
        // gives false.
        return getPriceFactor() > 0.0d;
    }

    public boolean handleRequest(VideoTrackSelector videoTrackSelector, LoadContext loadContext) throws IOException, InterruptedException, XMLStreamException,
            XmlPullParserException {
        return false;
    }

    public boolean isSearchable() {
        return false;
    }

    /**
     * Asks the search handler with 1, timestamp, query and 10. Falls back to an empty list when there is
     * no handler or it returns null.
     */
    public List fetchItems(String query, AtomicInteger timestamp) {
        QuadFunction<Integer, AtomicInteger, String, Integer, List<ChapterNode>> searchHandler = getSearchHandler();
        if (searchHandler != null) {
            List<ChapterNode> searchResult = (List) searchHandler.combine(1, timestamp, query, 10);
            if (searchResult != null) {
                return searchResult;
            }
        }
        return EmptyLists.INSTANCE;
    }

    public boolean isSpecialProvider() {
        return this instanceof DelegatingSource;
    }

    public String resolveUserAgent(Channel2 channel) {
        // Lookup order is the channel's "ua" extra, then the account's "uacnt", then the account's
        // "ua". Blank values trim to null and fall through. For example, with no channel value and
        // "uacnt" set to "  ", the account's "ua" is used.
        String trimOrNull = StringUtils2.trimOrNull(channel != null ? (String) channel.getExtra("ua") : null);
        if (trimOrNull == null) {
            Map map = EmptyMaps.INSTANCE;
            Account2 account2 = this.account;
            trimOrNull = StringUtils2.normalize(StringUtils2.trimOrNull((String) account2.extras.get("uacnt")));
            if (trimOrNull == null) {
                Account2 account3 = this.account;
                trimOrNull = StringUtils2.normalize(StringUtils2.trimOrNull((String) account3.extras.get("ua")));
            }
        }
        return trimOrNull;
    }

    public QuadFunction<Integer, AtomicInteger, String, Integer, List<ChapterNode>> getSearchHandler() {
        return null;
    }

    public long getCacheDuration() {
        return 0L;
    }

    public boolean requiresLogin() {
        return false;
    }

    public String buildSessionKey(long time, Channel2 originalChannel) {
        return null;
    }

    public void onPrepare(DialogBuilder dialog, ProviderSettingsMenu menu, String value) {
    }

    public boolean isSupportedUrl(String url) {
        return false;
    }

    public abstract List<Channel2> getSources() throws JSONException;

    public final String resolveRef(Channel2 channel2) {
        String trimOrNull = StringUtils2.trimOrNull(channel2 != null ? (String) channel2.getExtra("ref") : null);
        if (trimOrNull == null) {
            // A non-blank channel "ref" wins over the account's "ref".
            return StringUtils2.trimOrNull(this.account.extras.get("ref"));
        }
        return trimOrNull;
    }

    public List<ChapterNode> fetchChildren(ChapterNode item, LoadContext loadContext) throws IOException, InterruptedException, XMLStreamException,
            JSONException, XmlPullParserException {
        return EmptyLists.INSTANCE;
    }

    /** Whether the provider can be used now; the kinds that depend on something outside say no when it is missing. */
    public boolean isAvailable() {
        return true;
    }

    /** Whether archive streams of the "ts" container can play in the running player. */
    public boolean supportsTsArchive() {
        return false;
    }

    /** The provider's own choices for its modules setting, by key. */
    public Map<String, String> getCategories() {
        return Collections.emptyMap();
    }

    public boolean supportsEpg() {
        return true;
    }

    public double getPriceFactor() {
        return 0.0d;
    }

    public List<String> getCategoryIds(EpgManager epgManager) {
        return EmptyLists.INSTANCE;
    }

    public Function22<Channel2, Long, List<ProgramEntry>> getTimeline() {
        return null;
    }

    /** The guide fetcher (channel, time) -> programmes of a provider that serves its own guide; none here. */
    public kotlin.jvm.functions.Function2<Channel2, Long, List<EpgProgram>> getFetcher() {
        return null;
    }

    /** The queue a provider's guide fetches run through; none here, so they run at once. */
    public RateLimiter getRateLimiter() {
        return null;
    }

    public Object getCatalog() {
        return null;
    }

    public int getMinConnections() {
        return 1;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onCategory(List list, EpgManager epgManager, LoadTracker loadTracker) {
    }

    public List<EpgSource> buildCategoryItems(EpgManager epgManager) {
        Iterable<String> categoryIds = (Iterable) getCategoryIds(epgManager);
        // The list is presized from the category ids before one source is built per id.
        ArrayList<EpgSource> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(categoryIds, 10));
        for (String categoryId : categoryIds) {
            int accountId = this.account.id;
            // Each category id becomes its own EpgSource bound to this account's id alone.
            arrayList.add(new EpgSource(2, categoryId, Collections.singletonList(Integer.valueOf(accountId)), false, null, null, 248));
        }
        return arrayList;
    }

    public int getMaxRetries() {
        return 1;
    }

    public boolean isLive() {
        return false;
    }

    public String getLogo() {
        return null;
    }

    public ChapterNode prepareItem(ChapterNode item) throws IOException, JSONException {
        return item;
    }

    public ChapterNode finalizeItem(ChapterNode item) throws IOException, JSONException {
        return item;
    }

    public void onPlayback(ChapterNode node, MultiActionTask multiActionTask) {
    }

    public void fetchItemsTo(ChapterNode item, LoadContext loadContext, ItemSink sink) throws IOException, InterruptedException, XMLStreamException,
            JSONException, XmlPullParserException {
        // By default the whole fetchChildren result reaches the sink in a single accept call.
        sink.accept(fetchChildren(item, loadContext));
    }

    public final int getConnectionLimit() {
        // The "cnn" extra overrides the default limit when it parses as an integer.
        String deviceLimit = this.account.extras.get("cnn");
        Integer intValueOrNull = null;
        if (deviceLimit != null) {
            intValueOrNull = NumberParser.parseIntOrNull(10, deviceLimit);
        }
        // A missing or unparsable value falls back to getMaxRetries(), which is 1 here. Any result
        // below 1 means 100. For example, "3" gives 3, "0" gives 100 and "abc" gives 1.
        int intValue = intValueOrNull != null ? intValueOrNull.intValue() : getMaxRetries();
        if (intValue < 1) {
            return 100;
        }
        return intValue;
    }

    public String getOriginalUrl(ChapterNode item) {
        // By default the item's description field serves as its original URL.
        return item.description;
    }

    public String getDisplayName(Channel2 channel) {
        return null;
    }

    public boolean isAuthRequired() {
        return false;
    }

    public int getMaxThreads() {
        return -1;
    }

    public LinkedHashMap getHeaders() {
        // Every call returns a new map, so a caller can add headers without affecting other
        // callers.
        return new LinkedHashMap();
    }

    public AccountInfo createAccountInfo() {
        // With mask 15, expiration and note are dropped as well, so the result holds no data and
        // its toString joins an empty list.
        return new AccountInfo(15, null, null);
    }

    public String formatTitle(Channel2 channel, MediaTrack2 mediaTrack, int serverPort) {
        return "";
    }
}
