/*
 * Playlist source backed by a remote API. Request URLs are assembled from HostConfig host lists,
 * the account login and password, and table-held parameter values, and the chapter list is loaded
 * through RemoteListLoader into a ChapterCollector. openWithAgent tries two loader tasks, in
 * shuffled order when the preferAlt setting matches a table value. It also clears baseUrl, which
 * buildListUri uses in place of the first HostConfig.apiHosts entry whenever baseUrl is set.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RemotePlaylistSource extends PlaylistSource2 {
    public String baseUrl;

    @Override
    public final List fetchChildren(ChapterNode chapterNode, LoadContext loadContext) {
        // Only the root request, with a null node, fetches anything; any chapter node has no
        // children here.
        if (chapterNode != null) {
            return EmptyLists.INSTANCE;
        }
        RemoteListLoader taggedHolder = new RemoteListLoader(8);
        HttpUrlBuilder httpUrlBuilder = buildListUri();
        ChapterCollector resultHolder = new ChapterCollector();
        // Failures are swallowed: IOExceptions silently, others through Clock.log. Whatever the
        // collector already holds is returned, possibly an empty list.
        try {
            taggedHolder.scheduleRequest(httpUrlBuilder, resultHolder);
        } catch (Exception exception) {
            if (!(exception instanceof IOException)) {
                Clock.log(exception, null);
            }
        }
        return resultHolder.items;
    }

    @Override
    public final int getMaxRetries() {
        return 2;
    }

    @Override
    public final int getThreadCount() {
        return 1;
    }

    @Override
    public final BufferedReader openWithAgent(String string) {
        // Cleared so that a base URL left over from an earlier call cannot steer buildListUri.
        baseUrl = null;
        // Mutable flag handed to the first task; once it is set, a null result stops the search
        // instead of trying the next task.
        boolean[] booleanArray = new boolean[]{false};
        List list = Arrays.asList(new Function0[]{new ArgTask(this, booleanArray, 4), new ObfuscatedTask(9, this)});
        if (ObjectUtils.areEqual(Settings2.preferAlt.get(true), StringDecoder3.decodeString(1))) {
            list = CollectionUtils.shuffled((Iterable) list);
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            BufferedReader bufferedReader;
            if ((bufferedReader = (BufferedReader) ((Function0) iterator.next()).invoke()) == null) {
                if (booleanArray[0]) break;
                continue;
            }
            // The first non-null reader wins; null means every task that was tried failed.
            return bufferedReader;
        }
        return null;
    }

    @Override
    public final Uri getUri() {
        return buildSearchUri((String) CollectionUtils.firstOf(HostConfig.allowedHosts)).builder.build();
    }

    @Override
    public final boolean shouldSkip(Channel2 channel2, Map map) {
        // Only ungrouped channels get their display name changed. The title is lowercased with
        // Locale.ROOT so the suffix test ignores case and locale, and an empty title is used as it
        // is.
        if (channel2.groupName == null) {
            String title = channel2.name;
            String lowerTitle = title.length() != 0 ? title.toLowerCase(Locale.ROOT) : title;
            if (StringAffixes.endsWith(lowerTitle, StringTableD.get(0), false)) {
                String object = channel2.name;
                // The display name comes from the original-case name, not from the lowercased
                // copy.
                channel2.setDisplayName(StringUtils.trimStartChar(' ', object, object));
            } else if (StringAffixes.endsWith(lowerTitle, StringTableE.get(1), false)) {
                String object = channel2.name;
                channel2.setDisplayName(StringUtils.trimStartChar(' ', object, object));
            }
        }
        return super.shouldSkip(channel2, map);
    }

    /**
     * Adds a path segment, the account login and password, and two more parameters; the name of
     * the last parameter follows the same preferAlt test as openWithAgent.
     */
    public final HttpUrlBuilder buildSearchUri(String string) {
        HttpUrlBuilder httpUrlBuilder = HttpUrlBuilder.Companion.of(string);
        HttpUrlBuilder.addSegment(httpUrlBuilder, StringTableH.get(2));
        String string2 = StringTable7.getString(1);
        httpUrlBuilder.addParam(account.login, string2);
        String string3 = StringDecoder28.decode(0);
        httpUrlBuilder.addParam(account.password, string3);
        String string5 = StringTableF.get(1);
        httpUrlBuilder.addParam(StringLookup4.lookup(1), string5);
        String string4 = StringTableC.get(2);
        httpUrlBuilder.addParam(ObjectUtils.areEqual(Settings2.preferAlt.get(true), StringDecoder3.decodeString(1)) ? StringDecoder3.decodeString(1) : StringPool8.decodeString(4), string4);
        return httpUrlBuilder;
    }

    public final HttpUrlBuilder buildListUri() {
        String string = baseUrl;
        if (string == null) {
            string = (String) CollectionUtils.firstOf(HostConfig.apiHosts);
        }
        HttpUrlBuilder httpUrlBuilder = HttpUrlBuilder.Companion.of(string);
        HttpUrlBuilder.addSegment(httpUrlBuilder, StringTableB.decode(4));
        HttpUrlBuilder.addSegment(httpUrlBuilder, StringTableI.get(4));
        String string2 = StringTable17.decodeString(1);
        httpUrlBuilder.addParam(account.login, string2);
        String string3 = StringDecoder28.decode(0);
        httpUrlBuilder.addParam(account.password, string3);
        return httpUrlBuilder;
    }

    @Override
    public final boolean handleRequest(VideoTrackSelector selector, LoadContext loadContext) {
        // Unlike in fetchChildren, errors from scheduling are not caught here, and true is
        // returned whenever scheduling does not throw.
        new RemoteListLoader(8).scheduleRequest(buildListUri(), selector);
        return true;
    }

    @Override
    public final boolean hasAccountData() {
        Account2 account2 = account;
        return account2.login != null && account2.password != null;
    }

    public RemotePlaylistSource(Integer n, Integer n2, Function0 callback5, int n3) {
        super(n, n2, callback5, n3);
    }
}
