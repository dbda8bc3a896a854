/*
 * A playlist source backed by a remote service reached with the account's login and password.
 * getSources requests the account data and stores the category map, token, expiry limit and label
 * from the JSON reply, then returns the superclass sources. fetchChildren lists the categories at
 * the root and loads a category's entries from its description. getOriginalUrl and getUri build
 * request URLs from the base URL chosen by secure. categories2 starts empty, so the root stays
 * empty until a getSources reply fills it.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteMetadataSource extends PlaylistSource2 {
    /**
     * Chooses which of two string tables gives the base URL used by getSources, getOriginalUrl and
     * getUri.
     */
    public final boolean secure;
    /**
     * Maps category name to category URL or path, in server order. getSources replaces it as a
     * whole.
     */
    public Map<String, String> categories2;

    public RemoteMetadataSource(boolean z) {
        super(null, null, null, 15);
        this.secure = z;
        this.categories2 = EmptyMaps.EMPTY;
    }

    public final String getBaseUrl() {
        String decode;
        if (this.secure) {
            decode = EncodedStrings11.decode(4);
        } else {
            decode = StringPoolA2.decode(4);
        }
        return decode;
    }

    @Override
    public final List<ChapterNode> fetchChildren(ChapterNode chapterNode, LoadContext loadContext) throws IOException {
        List<ChapterNode> arrayList;
        // A null node is the root. Each stored category becomes a DeferredGroup node named by its
        // key, with its value kept in description for later loading.
        if (chapterNode == null) {
            arrayList = new ArrayList<>();
            Iterator<Map.Entry<String, String>> it = this.categories2.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> next = it.next();
                String key = next.getKey();
                String category = next.getValue();
                ChapterNode entry = new ChapterNode(null, EntryKind.DeferredGroup);
                entry.setName(key);
                entry.description = category;
                arrayList.add(entry);
            }
        } else {
            // For a category node, the description is parsed as a URL and loaded through a Config
            // bound to this account and load context. A node without a description has no
            // children.
            if (chapterNode.description != null) {
                Config config = new Config(this.account, loadContext, null, 12);
                Logger5 defaults = Clock.provider;
                HttpUrlBuilder httpUrlBuilder = HttpUrlBuilder.Companion.of(chapterNode.description);
                return config.load(httpUrlBuilder, null);
            }
            arrayList = EmptyList.INSTANCE;
        }
        return arrayList;
    }

    /**
     * Returns null when the node has no description or the account has no token. A description
     * that starts with the prefix and passes the marker check is rebuilt from the text after the
     * marker, with the token inserted between separators. One with only the prefix is returned
     * unchanged. Anything else becomes base URL / token / description.
     */
    @Override
    public final String getOriginalUrl(ChapterNode chapterNode) {
        String substringAfter;
        String str = chapterNode.description;
        if (str == null) {
            return null;
        }
        String str2 = this.account.token;
        if (str2 != null) {
            if (StringUtils.startsWith(str, EncodedStrings2.decode(3), false) && StringUtils.startsWith(StringUtils.replaceFirst(str, TextTable3.get(1), str), TextTable3.get(1), false)) {
                String substringAfter3 = StringUtils.substringAfter(str, TextTable3.get(1));
                String str3 = TextTable3.get(1);
                int indexOf = StringUtils.indexOf(6, str, str3);
                if (indexOf == -1) {
                    substringAfter = str;
                } else {
                    substringAfter = str.substring(indexOf + str3.length(), str.length());
                }
                return DispatchingAction.newBuilderWith(substringAfter3).append(XorStringDecoderB2.decode(0)).append(str2).append(XorStringDecoderB2.decode(0)).append(substringAfter).toString();
            }
            if (StringUtils.startsWith(str, EncodedStrings2.decode(3), false)) {
                return str;
            }
            Logger5 defaults = Clock.provider;
            HttpUrlBuilder httpUrlBuilder = HttpUrlBuilder.Companion.of(getBaseUrl());
            HttpUrlBuilder.addSegment(httpUrlBuilder, str2);
            HttpUrlBuilder.addSegment(httpUrlBuilder, chapterNode.description);
            return httpUrlBuilder.builder.toString();
        }
        return null;
    }

    /**
     * Requests base URL / login / password / a fixed segment, and parses the reply only if it
     * starts with '{'. Any network or JSON failure is reported through Clock.reportError and
     * swallowed. The superclass sources are returned in every case.
     */
    @Override
    public final List<Channel2> getSources() {
        try {
            HttpUtils httpClient = HttpUtils.INSTANCE;
            Logger5 defaults = Clock.provider;
            HttpUrlBuilder httpUrlBuilder = HttpUrlBuilder.Companion.of(getBaseUrl());
            HttpUrlBuilder.addSegment(httpUrlBuilder, this.account.login);
            HttpUrlBuilder.addSegment(httpUrlBuilder, this.account.password);
            HttpUrlBuilder.addSegment(httpUrlBuilder, EncodedStrings22.decode(1));
            String response = StringUtils2.nullIfBlank(httpClient.fetchText(httpUrlBuilder.builder.toString(), null, null, null, true));
            if (response != null && StringUtils.startsWithChar(response, '{')) {
                JSONObject object = new JSONObject(response);
                JSONArray array = object.optJSONArray(EncodedStrings15.decode(0));
                // categories2 is replaced only when the reply holds the category array, so a reply
                // without it keeps the earlier map. LinkedHashMap keeps the server's order.
                if (array != null) {
                    Map<String, String> map = new LinkedHashMap<>();
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject item = array.getJSONObject(i);
                        map.put(item.getString(EncodedStrings16.decode(3)), item.getString(EncodedStrings17.decode(0)));
                    }
                    this.categories2 = map;
                }
                // optString returns an empty string for a missing key, so the token then becomes
                // empty rather than null.
                this.account.token = object.optString(EncodedStrings18.decode(3));
                String date = StringUtils2.nullIfBlank(object.optString(EncodedStrings19.decode(3)));
                if (date != null) {
                    // Year, month and day are read from fixed positions of the date text
                    Calendar instance = Calendar.getInstance();
                    instance.set(1, Integer.parseInt(StringUtils.substringRange(date, new IntProgression(0, 3, 1))));
                    // The month is stored minus one because Calendar months start at 0. Hour,
                    // minute and second keep the time of the call, and limit holds the result in
                    // whole seconds since the epoch.
                    instance.set(2, Integer.parseInt(StringUtils.substringRange(date, new IntProgression(5, 6, 1))) - 1);
                    instance.set(5, Integer.parseInt(StringUtils.substringRange(date, new IntProgression(8, 9, 1))));
                    this.limit = (int) (instance.getTimeInMillis() / 1000L);
                }
                String info = StringUtils2.nullIfBlank(object.optString(EncodedStrings20.decode(0)));
                if (info != null) {
                    // The label wraps the info text between two fixed strings.
                    this.label = EncodedStrings21.decode(0) + info + EncodedStrings6.decode(1);
                }
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.handler;
            Clock.reportError(e, null);
        }
        return super.getSources();
    }

    /**
     * Returns null unless login and password are both non-blank. A server value with the prefix
     * must contain at least one '_', and its first two pieces become path parts after the base
     * URL. Login, password, a segment picked by URL_MODE and two fixed query parameters follow.
     */
    @Override
    public final Uri getUri() {
        String str;
        String str2;
        String login = this.account.login;
        if (login != null && !StringUtils.isBlank(login)) {
            String str3 = this.account.password;
            if (!(str3 == null || StringUtils.isBlank(str3))) {
                boolean z = false;
                String nullIfBlank = StringUtils2.nullIfBlank(this.account.server);
                String str4 = null;
                if (nullIfBlank != null && StringUtils.startsWith(nullIfBlank, EncodedStrings6.decode(3), false)) {
                    z = true;
                }
                if (z) {
                    str4 = nullIfBlank;
                }
                if (str4 == null) {
                    str2 = getBaseUrl();
                } else {
                    List<String> split = StringUtils.split(str4, new char[]{'_'}, 0, 6);
                    String str6 = split.get(0);
                    String str7 = split.get(1);
                    str2 = DispatchingAction.newBuilderWith(getBaseUrl()).append(XorStringDecoderB2.decode(0)).append(str6).append(XorStringDecoderB2.decode(0)).append(str7).append(XorStringDecoderB2.decode(0)).toString();
                }
                Logger5 defaults = Clock.provider;
                HttpUrlBuilder build2 = HttpUrlBuilder.Companion.of(str2);
                HttpUrlBuilder.addSegment(build2, this.account.login);
                HttpUrlBuilder.addSegment(build2, this.account.password);
                if (Intrinsics.areEqual(Settings2.URL_MODE.getString(true), EncodedStrings5.get(1))) {
                    str = EncodedStrings7.decodeString(2);
                } else {
                    str = EncodedStrings8.decode(4);
                }
                HttpUrlBuilder.addSegment(build2, str);
                String value = EncodedStrings3.decode(1);
                build2.addParameter(EncodedStrings12.decode(0), value);
                String value2 = EncodedStrings13.decode(1);
                build2.addParameter(EncodedStrings14.decode(1), value2);
                return build2.builder.build();
            }
        }
        return null;
    }
}
