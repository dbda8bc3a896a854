/*
 * Playlist source whose server host, the tracker, is chosen from a list fetched per account.
 * isSupportedUrl sends an activation string to a tracker and, if the JSON reply holds a login and
 * a password, stores both on the account. loadTrackers takes the tracker list from the account's
 * preferences while it is fresh, and otherwise looks up hostName over three DNS methods and reads
 * a JSON array from each URL found. refreshTrackers probes the shuffled trackers once per
 * refreshInterval and saves the first that answers. getUri, fetchChildren and handleRequest build
 * their URLs from the saved tracker, or from fallbackPath when none is saved.
 */
package unnamed;

import kotlin.Unit;

import android.net.Uri;
import android.util.JsonReader;

import java.io.EOFException;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class TrackerSource extends PlaylistSource2 {
    /**
     * Tracker path used whenever no tracker is saved or none could be picked.
     */
    public final String fallbackPath;
    public final String hostName;
    /**
     * Milliseconds that must pass after the last tracker selection before refreshTrackers probes
     * again.
     */
    public final long refreshInterval;
    /**
     * Milliseconds for which the saved tracker list is reused before loadTrackers fetches it
     * again.
     */
    public final long cacheTtl;

    public TrackerSource() {
        super(null, null, null, 15);
        String fallbackPath = DefaultTrackerStrings.decode(2);
        String hostName = EncodedStrings5.get(4);
        long refreshInterval = StringUtils2.refreshIntervalMillis(1);
        long cacheTtl = StringUtils2.cacheTtlMillis(12);
        this.fallbackPath = fallbackPath;
        this.hostName = hostName;
        this.refreshInterval = refreshInterval;
        this.cacheTtl = cacheTtl;
    }

    @Override
    public final boolean isSupportedUrl(String urlString) {
        if (urlString == null) {
            return false;
        }
        try {
            Account2 account = this.account;
            // A tracker saved by an earlier activation or refresh is used first, and only then is
            // one drawn from the list.
            String trackerPath = (account == null ? null : account).getPreference(TrackerPrefStrings.decode(4));
            if (trackerPath == null) {
                ArrayList<String> trackers = loadTrackers();
                RandomBase.Key2 randomKey = RandomBase.keys;
                if (trackers.isEmpty()) {
                    trackerPath = null;
                } else {
                    // With a list of three trackers, nextInt(3) yields 0 to 2, so each tracker can
                    // be chosen.
                    int index = randomKey.nextInt(trackers.size());
                    trackerPath = (String) CollectionUtils.elementAt(index, trackers);
                }
                if (trackerPath == null) {
                    trackerPath = fallbackPath;
                }
            }
            // The activation string is placed between two fixed URL parts after the chosen tracker
            // path.
            String url = UrlSchemeStrings.decode(1) + trackerPath + ActivationPathStrings.decode(3) + urlString + ActivationStrings.decode(3);
            String response = HttpUtils.INSTANCE.fetchText(url, Collections.singletonMap(StringTable8.decode(0), StringPoolD2.getString(3)), null, null, true);
            // An empty or blank reply is treated as a rejected activation, not as an error.
            if (response == null || StringUtils.isBlank(response)) {
                return false;
            }
            // Only a reply whose first character is an opening brace is parsed as a JSON object.
            if (!StringUtils.startsWith(response, '{')) {
                Logger5 logger = Clock.mainHandler;
                return false;
            }
            Logger5 logger2 = Clock.provider;
            Map map = JsonParser.parseMap(response);
            // Blank values are turned into null, so a login or password made only of whitespace
            // also rejects the activation.
            String login = StringUtils2.nullIfBlank((String) map.get(ActivationStrings.decode(0)));
            String password = StringUtils2.nullIfBlank((String) map.get(StringDecoder28.decode(0)));
            if (login == null) {
                return false;
            }
            if (password == null) {
                return false;
            }
            Account2 acc = this.account;
            (acc == null ? null : acc).login = login;
            acc.password = password;
            String trackerResponse = (String) map.get(TrackerFieldStrings.decode(1));
            // When the reply names a tracker, it is saved as the current one together with the
            // current time in seconds, which resets the refreshTrackers interval.
            if (trackerResponse != null) {
                acc = this.account;
                (acc == null ? null : acc).setPreference(TrackerPrefStrings.decode(4), trackerResponse);
                acc = this.account;
                acc = acc == null ? null : acc;
                String timeKey = TrackerTimeKeyStrings.decode(3);
                Logger5 clock = Clock.mainHandler;
                acc.setPreference(timeKey, String.valueOf((int) ((System.currentTimeMillis() + Clock.offset) / 1000)));
            }
            return true;
        } catch (Exception ex) {
            // Any failure during lookup, fetch or parsing is logged and reported as an unsupported
            // URL, not thrown.
            Logger5 logger = Clock.mainHandler;
            Clock.logError(ex, null);
            return false;
        }
    }

    @Override
    public final List<ChapterNode> fetchChildren(ChapterNode parent, LoadContext ctx) throws IOException {
        Account2 account = this.account;
        // Both listing and playback load through a Config built from the same request, differing
        // only in the request argument and the last constructor value.
        Config config = new Config((account == null ? null : account), ctx, null, 12);
        return config.load(buildRequest(), null);
    }

    @Override
    public final Uri getUri() {
        Account2 account = this.account;
        // Without both stored credentials no playlist URI is produced.
        if ((account != null ? account : null).login == null) {
            return null;
        }
        if ((account == null ? null : account).password == null) {
            return null;
        }
        // The tracker check runs first so that the saved tracker read below is current.
        refreshTrackers();
        account = this.account;
        String trackerPath = (account != null ? account : null).getPreference(TrackerPrefStrings.decode(4));
        if (trackerPath == null) {
            trackerPath = fallbackPath;
        }
        String uri = buildUrl(trackerPath);
        return Uri.parse(uri);
    }

    @Override
    public final FilterChain getFilterChain() {
        return new FilterChain(Arrays.asList(FilterChainStrings.decode(0), FilterChainExtraStrings.decode(0)), new EventFlusher(3, this));
    }

    public final String buildUrl(String path) {
        Account2 account = this.account;
        String login = (account != null ? account : null).login;
        String password = (account == null ? null : account).password;
        // The URL joins the scheme, the tracker path, the login and the password with fixed
        // separators and a fixed suffix.
        return UrlSchemeStrings.decode(1) + path + PlaylistPathStrings.decode(4) + login + CredentialSeparatorStrings.decode(0) + password + StringTable4.getString(1);
    }

    public final ArrayList<String> loadTrackers() {
        ArrayList<String> result;
        try {
            Account2 account = this.account;
            String savedTime = (account == null ? null : account).getPreference(TrackerListTimeKeyStrings.decode(0));
            Number time;
            // A missing or non-numeric saved time counts as 0, which marks the cache as expired.
            if (savedTime == null || (time = NumberParser.toLongOrNull(10, savedTime)) == null) {
                time = 0L;
            }
            Logger5 logger = Clock.mainHandler;
            // The saved time is in seconds and is scaled to milliseconds before cacheTtl is added.
            // For example, 1000 s saved with a TTL of 3,600,000 ms stays valid until the adjusted
            // clock reaches 4,600,000 ms.
            if ((long) (time.doubleValue() * 1000.0) + this.cacheTtl >= System.currentTimeMillis() + Clock.offset) {
                account = this.account;
                String rawTrackers = StringUtils2.nullIfBlank((account == null ? null : account).getPreference(TrackerListKeyStrings.decode(2)));
                if (rawTrackers != null) {
                    // The cached string is split on commas and each piece is trimmed. A blank
                    // cached value falls through to a fresh lookup.
                    List<String> split = StringUtils.split(rawTrackers, new char[]{','}, 0, 6);
                    result = new ArrayList<>();
                    for (String item : split) {
                        CharSequence trimmed = StringUtils.trim(item);
                        result.add(trimmed.toString());
                    }
                    return result;
                }
            }
            result = new ArrayList<>();
            List<DnsSource> sources = Arrays.asList(new DnsSource("https"), new DnsSource("sec"), new DnsSource("udp"));
            // The linked set drops URLs returned by more than one DNS method while keeping their
            // first-seen order.
            AbstractCollection<String> urls = new LinkedHashSet<>();
            // every lookup is tried; the last error is thrown only if nothing was resolved
            Exception lastError = null;
            for (DnsSource src : sources) {
                String proto = src.host;
                try {
                    Collection resolved;
                    if (proto.equals("https")) {
                        resolved = DnsLookup.queryHttps(hostName);
                    } else if (proto.equals("sec")) {
                        resolved = DnsLookup.querySec(hostName);
                    } else if (proto.equals("udp")) {
                        resolved = DnsLookup.queryUdp(hostName);
                    } else {
                        resolved = EmptyLists.INSTANCE;
                    }
                    urls.addAll(resolved);
                } catch (Exception e) {
                    lastError = e;
                }
            }
            // An error is raised only when every lookup produced nothing. If the set is empty with
            // no error, the loop below does nothing and the result stays empty.
            if (urls.isEmpty() && lastError != null) {
                throw lastError;
            }
            // Each resolved URL is read on its own, and a failing URL is logged and skipped so the
            // others still add trackers.
            for (String trackerUrl : CollectionUtils.toList(urls)) {
                try {
                    Logger5 logger2 = Clock.provider;
                    JsonReader reader = JsonParser.open(HttpUtils.INSTANCE.openReader(trackerUrl, null, null, null));
                    try {
                        boolean empty = false;
                        try {
                            // An EOFException on the first peek marks an empty body, which is
                            // skipped without reading an array.
                            reader.peek();
                        } catch (EOFException e2) {
                            empty = true;
                        }
                        if (empty) {
                            Logger5 logger3 = Clock.mainHandler;
                        } else {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                Logger5 logger4 = Clock.provider;
                                // Each array element is read by a SwitchFunctionAlt that is handed
                                // the shared result list and the reader.
                                JsonParser.readElement(reader, new SwitchFunctionAlt(result, reader, 3));
                                Unit unit = Unit.INSTANCE;
                            }
                            reader.endArray();
                        }
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable e2) {
                        // On failure the reader is closed with the original throwable attached,
                        // and that throwable is then rethrown to the per-URL catch.
                        try {
                            throw e2;
                        } finally {
                            Closeables.closeFinally(reader, e2);
                        }
                    }
                    reader.close();
                } catch (Exception e3) {
                    Logger5 logger7 = Clock.mainHandler;
                    Clock.logError(e3, null);
                }
            }
            // Only a non-empty list is cached with its timestamp and saved, so a failed fetch
            // leaves any earlier cache in place.
            if (!result.isEmpty()) {
                account = this.account;
                (account == null ? null : account).setPreference(TrackerListKeyStrings.decode(2), CollectionUtils.joinToString(result, ListSeparatorStrings.decode(4), null, null, null, 62));
                account = this.account;
                account = account == null ? null : account;
                String timeKey = TrackerListTimeKeyStrings.decode(0);
                Logger5 clock2 = Clock.mainHandler;
                account.setPreference(timeKey, String.valueOf((int) ((System.currentTimeMillis() + Clock.offset) / 1000)));
                saveAccount();
            }
            return result;
        } catch (Throwable ex) {
            // Every throwable, checked ones included, is passed on unchanged to the caller.
            throw rethrow(ex);
        }
    }

    public final void refreshTrackers() {
        Account2 account = this.account;
        String currentTracker = (account == null ? null : account).getPreference(TrackerPrefStrings.decode(4));
        account = this.account;
        String timeStr = (account == null ? null : account).getPreference(TrackerTimeKeyStrings.decode(3));
        Number time;
        if (timeStr == null || (time = NumberParser.toLongOrNull(10, timeStr)) == null) {
            time = 0L;
        }
        Logger5 clock = Clock.mainHandler;
        // The check is skipped while the last selection time plus refreshInterval has not yet
        // passed. The time is stored in seconds and compared in milliseconds.
        if ((long) (time.doubleValue() * 1000.0) + this.refreshInterval >= System.currentTimeMillis() + Clock.offset) {
            return;
        }
        // Clearing the selection also stamps the current time, so a round in which every tracker
        // fails is not retried until the interval passes again, and callers fall back to
        // fallbackPath.
        saveSelectedTracker(null);
        List<String> trackers = loadTrackers();
        List<String> shuffled = CollectionUtils.toMutableList(trackers);
        // Shuffling a copy spreads the probes across trackers without reordering the loaded list.
        Collections.shuffle(shuffled);
        String selected = null;
        // the first tracker that answers is stored as the selected one
        for (String trackerUrl : shuffled) {
            account = this.account;
            String login = (account != null ? account : null).login;
            String password = (account == null ? null : account).password;
            String statusUrl = UrlSchemeStrings.decode(1) + trackerUrl + StringLookup1.decode(4) + login + CredentialSeparatorStrings.decode(0) + password + StringTable11.decodeString(3);
            try {
            String statusBody = HttpUtils.INSTANCE.fetchText(statusUrl, null, null, null, true);
            Logger5 logger = Clock.provider;
            String redirected = (String) JsonParser.parseMap(statusBody).get(TrackerFieldStrings.decode(1));
            // A status reply that names a tracker different from the current one redirects the
            // probe to that tracker, and otherwise the tracker itself is probed.
            if (redirected != null && !redirected.equals(currentTracker)) {
                selected = redirected;
            } else {
                selected = trackerUrl;
            }
            BooleanHolder keepAlive = new BooleanHolder();
            BooleanHolder chunked = new BooleanHolder();
            // The playlist URL of the chosen tracker is fetched, and each of the two callbacks may
            // set one of the flags.
            HttpUtils.INSTANCE.fetchStream(buildUrl(selected), null, false, new DispatchFunction(3, chunked), null, null, null, new DispatchLambda(4, keepAlive));
            // The first tracker for which either flag is set is saved and ends the search.
            // Otherwise the next shuffled tracker is tried.
            if (keepAlive.value || chunked.value) {
                saveSelectedTracker(selected);
                return;
            }
            } catch (Exception e) {
                Clock.logError(e, null);
            }
        }
    }

    public final void saveSelectedTracker(String tracker) {
        Account2 account = this.account;
        (account == null ? null : account).setPreference(TrackerPrefStrings.decode(4), tracker);
        account = this.account;
        account = account != null ? account : null;
        String timeKey = TrackerTimeKeyStrings.decode(3);
        Logger5 clock = Clock.mainHandler;
        account.setPreference(timeKey, String.valueOf((int) ((System.currentTimeMillis() + Clock.offset) / 1000)));
        // The preference changes are persisted at once through saveAccount.
        saveAccount();
    }

    public final HttpUrlBuilder buildRequest() {
        // Every request first checks the tracker, so a stale selection is replaced before the URL
        // is built.
        refreshTrackers();
        Account2 account = this.account;
        String currentTracker = (account == null ? null : account).getPreference(TrackerPrefStrings.decode(4));
        if (currentTracker == null) {
            currentTracker = fallbackPath;
        }
        HttpUrlBuilder.Companion companion = HttpUrlBuilder.Companion;
        account = this.account;
        String login = (account != null ? account : null).login;
        String password = (account != null ? account : null).password;
        String tvUrl = UrlSchemeStrings.decode(1) + currentTracker
                + RequestPathStrings.decode(3) + login + CredentialSeparatorStrings.decode(0) + password + AuthStringDecoder.decrypt(4);
        // Same credential layout as buildUrl, but with its own request path and suffix.
        return companion.of(tvUrl);
    }

    @Override
    public final boolean handleRequest(VideoTrackSelector request, LoadContext ctx) throws IOException {
        Account2 account = this.account;
        Config config = new Config((account == null ? null : account), ctx, request, 8);
        config.load(buildRequest(), null);
        // Always reports the request as handled once load returns, and failures reach the caller
        // as IOException.
        return true;
    }

    @Override
    public final boolean hasAccountData() {
        Account2 account = this.account;
        // True only when both login and password are set.
        return (account != null ? account : null).login != null
                && (account == null ? null : account).password != null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked throwable leave a method that does not declare
        // it, and the return type lets callers write throw rethrow(ex).
        throw (T) thrown;
    }
}
