package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;

public final class NetFsServers {
    /**
     * Shared across threads: getFileSystem reads it without a lock but creates and replaces
     * entries only inside synchronized (cache).
     */
    public static final MapCache<String, RemoteStorage> cache = new MapCache<>(3);

    /**
     * Linear scan that returns the first server whose port equals the id, or null when none
     * matches or the app is not initialized yet.
     */
    public static UrlComponents findServer(int port) {
        Object obj;
        Iterator it = ((Iterable) loadServers()).iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((UrlComponents) obj).port == port) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (UrlComponents) obj;
    }

    public static List loadServers() {
        App app = App.appContext;
        // Before App is initialized the setting is not read at all and an empty list comes back.
        return !app.isInitialized() ? EmptyList.INSTANCE : parseServers(Settings2.netFsServers.get(true));
    }

    /**
     * Null or blank text, or any parse error, gives an empty list, so one malformed array drops
     * every entry. Items that are not objects, and entries with a blank url, are skipped one by
     * one.
     */
    public static List parseServers(String str) {
        if (str != null && !StringUtils.isBlank(str)) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                ArrayList arrayList = new ArrayList();
                for (int index = 0; index < jSONArray.length(); index++) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(index);
                    UrlComponents urlComponents = null;
                    if (optJSONObject != null) {
                        String url = optJSONObject.optString("url");
                        if (StringUtils.isBlank(url)) {
                            url = null;
                        }
                        if (url != null) {
                            // optInt yields 0 when the key is missing or its value is not a
                            // number.
                            int id = optJSONObject.optInt("");
                            String name = optJSONObject.optString("name");
                            if (StringUtils.isBlank(name)) {
                                // Falls back to the last path part of the url
                                String trimmed = StringUtils.trimEnd(StringUtils.substringAfter(url, "://", url), '/');
                                name = StringUtils.substringAfterLast('/', trimmed, trimmed);
                                // If decoding fails, the undecoded part is kept as the name.
                                try {
                                    name = URLDecoder.decode(name, "UTF-8");
                                } catch (Exception ignored) {
                                }
                            }
                            String loginValue = optJSONObject.optString("login");
                            String login = StringUtils.isBlank(loginValue) ? null : loginValue;
                            String passValue = optJSONObject.optString("pass");
                            // Only an empty password becomes null; unlike login and extra, a
                            // password made of spaces is kept.
                            String pass = passValue.length() == 0 ? null : passValue;
                            String extraValue = optJSONObject.optString("");
                            String extra = StringUtils.isBlank(extraValue) ? null : extraValue;
                            urlComponents = new UrlComponents(id, name, url, login, pass, extra);
                        }
                    }
                    if (urlComponents != null) {
                        arrayList.add(urlComponents);
                    }
                }
                return arrayList;
            } catch (Exception unused) {
            }
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Returns the server id and the decoded path. It returns null when the prefix is absent or the
     * text before the first '/' does not parse as a number; any query after '?' is dropped.
     */
    public static Pair3 parseNetfsUri(String str) {
        if (StringAffixes.startsWith(str, "netfs://", false)) {
            String substring = str.substring(8);
            String withoutQuery = StringUtils.substringBeforeFirst('?', substring, substring);
            Integer parseIntOrNull = IntParsing.parseOrNull(10, StringUtils.substringBeforeFirst('/', withoutQuery, withoutQuery));
            if (parseIntOrNull != null) {
                // Each '/'-separated segment is decoded on its own through decodeSegment, and the
                // parts are rejoined with '/'.
                String path = CollectionUtils.joinToString$default((Iterable) StringUtils.splitToList(StringUtils.substringAfterChar('/', withoutQuery, ""), new char[]{'/'}, 0, 6), "/", null, null, segment -> decodeSegment((String) segment), 30);
                return new Pair3(parseIntOrNull, path);
            }
        }
        return null;
    }

    // Reads at most 16 MiB; larger files and failures give null.
    public static byte[] readFileBytes(String str) {
        Pair3 parseNetfsUri = parseNetfsUri(str);
        if (parseNetfsUri != null) {
            int intValue = ((Number) parseNetfsUri.first).intValue();
            String path = (String) parseNetfsUri.second;
            UrlComponents findServer = findServer(intValue);
            if (findServer != null) {
                try {
                    InputStream openAt = getFileSystem(findServer).openAt(0L, path);
                    byte[] result;
                    try {
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        byte[] bArr = new byte[65536];
                        while (true) {
                            int read = openAt.read(bArr);
                            // Copies in 64 KiB chunks; a read that returns 0 is treated like end
                            // of stream.
                            if (read <= 0) {
                                result = output.toByteArray();
                                break;
                            }
                            output.write(bArr, 0, read);
                            // The limit is checked after each write, so up to one extra buffer
                            // beyond 16 MiB is read before the method gives up.
                            if (output.size() > 16777216) {
                                result = null;
                                break;
                            }
                        }
                    } catch (Throwable th) {
                        // The stream is closed on both paths. Any exception, including one from
                        // getFileSystem or openAt, becomes null at the outer catch.
                        Closeables.closeWithError(openAt, th);
                        throw th;
                    }
                    openAt.close();
                    return result;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Writes each server's fields under the keys parseServers reads; an empty list stores null
     * instead of an empty array.
     */
    public static void saveServers(ArrayList arrayList) {
        try {
            JSONArray jSONArray = new JSONArray();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                UrlComponents server = (UrlComponents) it.next();
                JSONObject object = new JSONObject().put("", server.port).put("name", server.scheme).put("url", server.host);
                String login = server.encodedPath;
                String pass = "";
                // Null login and pass are written as empty strings, which parseServers maps back
                // to null, so the round trip keeps them absent; a null extra is simply left out.
                if (login == null) {
                    login = "";
                }
                JSONObject withLogin = object.put("login", login);
                String storedPass = server.encodedQuery;
                if (storedPass != null) {
                    pass = storedPass;
                }
                JSONObject withPass = withLogin.put("pass", pass);
                String extra = server.fragment;
                if (extra != null) {
                    withPass.put("", extra);
                }
                jSONArray.put(withPass);
            }
            Settings2.Companion.put(Settings2.prefs, Settings2.netFsServers, arrayList.isEmpty() ? null : jSONArray.toString());
        } catch (Throwable th) {
            // JSON errors are rethrown unchecked through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Returns a cached client keyed by port, host, login and password. The name and extra are not
     * part of the key, so changing only those reuses the existing client.
     */
    public static RemoteStorage getFileSystem(UrlComponents urlComponents) {
        int i = urlComponents.port;
        String str = urlComponents.host;
        String str2 = urlComponents.encodedPath;
        String str3 = urlComponents.encodedQuery;
        // The key text is the port, host, login and then password; a null login or password is
        // appended as "null".
        String key = new StringBuilder().append(i).append("").append(str).append("").append(str2).append("").append(str3).toString();
        MapCache mapCache = cache;
        RemoteStorage remoteStorage = (RemoteStorage) mapCache.get(key);
        if (remoteStorage != null) {
            return remoteStorage;
        }
        synchronized (mapCache) {
            // The second lookup under the lock means two threads that both missed the first lookup
            // do not both build a client.
            remoteStorage = (RemoteStorage) mapCache.get(key);
            if (remoteStorage == null) {
                // Drops and closes cached storages of the same server
                Iterable entries = (Iterable) mapCache.entries();
                ArrayList matching = new ArrayList();
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    Object entry = it.next();
                    if (StringAffixes.startsWith((String) ((Entry) entry).key, urlComponents.port + "", false)) {
                        matching.add(entry);
                    }
                }
                int size = matching.size();
                for (int index = 0; index < size; index++) {
                    Entry entry = (Entry) matching.get(index);
                    // Putting null drops the entry. SMB contexts are then closed with any errors
                    // ignored, while other storage types are only dropped.
                    mapCache.put(entry.key, null);
                    Object obj = entry.value;
                    SmbStorage smb = obj instanceof SmbStorage ? (SmbStorage) obj : null;
                    if (smb != null) {
                        try {
                            smb.getContext().close();
                        } catch (Exception unused) {
                        }
                    }
                }
                RemoteStorage smbStorage;
                if (StringAffixes.startsWith(urlComponents.host, "smb://", true)) {
                    String str4 = urlComponents.host;
                    String str5 = urlComponents.encodedPath;
                    String str6 = urlComponents.encodedQuery;
                    smbStorage = new SmbStorage(str4, str5, str6);
                } else {
                    String str4 = urlComponents.host;
                    String str5 = urlComponents.encodedPath;
                    String str6 = urlComponents.encodedQuery;
                    OkHttpClient client = (OkHttpClient) HttpUtils.lazyClient.getValue();
                    smbStorage = new WebDavClient(str4, str5, str6, client);
                }
                mapCache.put(key, smbStorage);
                return smbStorage;
            }
        }
        return remoteStorage;
    }

    public static String buildNetfsUri(int i, String str) {
        return "netfs://" + i + "/" + CollectionUtils.joinToString$default((Iterable) StringUtils.splitToList(str, new char[]{'/'}, 0, 6), "/", null, null, segment -> encodeSegment((String) segment), 30);
    }

    // "+" stays a plus sign: it is escaped before the segment is decoded.
    static String decodeSegment(String segment) {
        try {
            // Example: "a+b%20c" becomes "a%2Bb%20c" and then decodes to "a+b c".
            return URLDecoder.decode(StringAffixes.replaceLiteral(segment, "+", "%2B", false), "UTF-8");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * URLEncoder writes a space as '+', and swapping that for %20 keeps spaces readable by
     * decodeSegment, which treats '+' as a literal. A literal '+' is already %2B after encoding,
     * so the swap cannot touch it.
     */
    static String encodeSegment(String segment) {
        try {
            return StringAffixes.replace(URLEncoder.encode(segment, "UTF-8"), "+", "%20", false);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any throwable unchecked through a generic cast, which lets checked exceptions out of
     * methods that have no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
