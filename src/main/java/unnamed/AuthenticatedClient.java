/*
 * Works with a catalog service for the app. It reads an account session from the service's
 * auth/info endpoint and uses it to gate catalog submission and search. It also turns show details
 * into metadata, posters and season/episode trees on ChapterNode objects. Every request starts
 * from a builder returned by clientProvider and sends the x-public-key header built from
 * keyProvider. getAuth caches the first complete session in cachedAuth; a lookup that fails is not
 * cached, so the next call tries again. Most network failures go to Clock.report and come back as
 * null, false or an empty list, but loadSeasons lets getDetails failures reach the caller.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class AuthenticatedClient {

    /**
     * Invoked again for every request, so each call builds its URL from whatever base the provider
     * returns at that moment.
     */
    public final Function0<HttpUrlBuilder> clientProvider;

    /**
     * Returns the public key, or null; with null, getAuth makes no request and returns null, and
     * getPublicKeyHeaders yields an empty map.
     */
    public final Function0<String> keyProvider;

    /**
     * Written only by getAuth after a session with both id and token is read; volatile so a
     * session cached on one thread is seen by others without locking.
     */
    public volatile AuthSession cachedAuth;

    public AuthenticatedClient(Function0<? extends HttpUrlBuilder> clientProvider, Function0<String> keyProvider) {
        this.clientProvider = (Function0<HttpUrlBuilder>) clientProvider;
        this.keyProvider = keyProvider;
    }

    /**
     * True only for a DeferredGroup whose altTitle parses as a base-10 integer, the same value
     * loadSeasons uses as the show id: altTitle "123" gives true, "abc" or null gives false.
     */
    public static boolean isDeferredGroup(ChapterNode node) {
        EntryKind entryKind = node.kind;
        EntryKind entryKind1 = EntryKind.DeferredGroup;
        String altTitle = node.altTitle;
        return entryKind == entryKind1 && altTitle != null && StringUtils.parseIntOrNull(10, altTitle) != null;
    }

    /**
     * Returns the cached session when present; otherwise it fetches one, and it caches the result
     * only if both id and token were filled.
     */
    public final AuthSession getAuth() {
        String token;
        AuthSession authSession = cachedAuth;
        if (authSession != null) {
            return authSession;
        }
        // Without a public key there is nothing to authenticate with, so the method falls through
        // to null.
        if (keyProvider.invoke() != null) {
            StringField idRef = new StringField();
            StringField tokenRef = new StringField();
            BooleanField enabledRef = new BooleanField();
            // The enabled flag starts as true and verifyTls as false; these defaults stand unless
            // the reader callback overwrites them from the response.
            enabledRef.value = true;
            BooleanField verifyRef = new BooleanField();
            try {
                HttpUtils httpUtils = HttpUtils.INSTANCE;
                Logger5 companion = Clock.provider;
                // Rebuilt from the URL string, so the auth and info segments go onto a new builder
                // and not onto the one the provider returned.
                HttpUrlBuilder authUrl = HttpUrlBuilder.Companion.of(((HttpUrlBuilder) this.clientProvider.invoke()).url.toString());
                HttpUrlBuilder.addPathSegment(authUrl, "auth");
                HttpUrlBuilder.addPathSegment(authUrl, "info");
                // The TaggedAction callback fills the four holders while the response is read;
                // they are only inspected after fetchReader returns.
                httpUtils.fetchReader(authUrl.url.toString(), getPublicKeyHeaders(), new TaggedAction(idRef, tokenRef, enabledRef, verifyRef, 1));
            } catch (Exception e) {
                // A transport or parse error is reported and gives null without caching, so the
                // next call makes a new request.
                Logger5 logger = Clock.mainHandler;
                Clock.report(e, null);
                return null;
            }
            String accountId = (String) idRef.value;
            // Both id and token must be present; a response missing either yields null and leaves
            // the cache empty.
            if (accountId != null && (token = (String) tokenRef.value) != null) {
                boolean enabled = enabledRef.value;
                boolean verifyTls = verifyRef.value;
                return cachedAuth = new AuthSession(accountId, token, enabled, verifyTls);
            }
        }
        return null;
    }

    /**
     * The map has at most one entry, x-public-key, and is empty when keyProvider returns null.
     */
    public final Map<String, String> getPublicKeyHeaders() {
        String key = (String) this.keyProvider.invoke();
        return key != null ? Collections.singletonMap("x-public-key", key) : EmptyMaps.EMPTY;
    }

    /**
     * Returns false without any request unless an enabled session exists; returns true once
     * fetchWithCallback completes without throwing.
     */
    public final boolean submit(VideoTrackSelector selector) {
        AuthSession authSession = getAuth();
        if (authSession == null || !authSession.enabled) {
            return false;
        }
        // The callback gets this counter along with the selector; after a failure its value
        // decides whether the exception is rethrown or reported.
        Counter2 counter2 = new Counter2();
        CatalogReaderCallback manifestData = new CatalogReaderCallback(1, counter2, selector);
        try {
            new CatalogApi().fetchWithCallback((HttpUrlBuilder) this.clientProvider.invoke(), getPublicKeyHeaders(), authSession.verifyTls, manifestData);
            return true;
        } catch (Exception e) {
            // If the counter is above zero when the failure happens, the exception goes to the
            // caller; with zero it is reported and the method returns false.
            if (counter2.value > 0) {
                throw e;
            }
            Logger5 logger = Clock.mainHandler;
            Clock.report(e, null);
            return false;
        }
    }

    /**
     * Looks in three places in order: the non-empty description, then the attribute entry used
     * here, then the same entry again after loadDetails has fetched details for the node.
     */
    public final String getTitle(ChapterNode node) {
        String description = StringUtils2.nonEmptyOrNull(node.description);
        if (description != null) {
            return description;
        }
        Map<String, String> map = node.attributes;
        if (map != null && (description = map.get("")) != null) {
            return description;
        }
        // loadDetails returns true whenever details were fetched, even if they held no image, so
        // the entry read below can still be missing and give null.
        if (loadDetails(node)) {
            Map<String, String> map2 = node.attributes;
            if (map2 != null) {
                return map2.get("");
            }
            return null;
        }
        return null;
    }

    /**
     * Only a Show node with a sortOrder qualifies; sortOrder is the show id sent to getDetails.
     * Returns true once details arrive, even if no field in them is usable.
     */
    public final boolean loadDetails(ChapterNode node) {
        Integer num = node.sortOrder;
        if (num == null) {
            return false;
        }
        int iValue = num;
        if (node.kind != EntryKind.Show) {
            return false;
        }
        // A failed fetch is reported and leaves this null, so the method returns false instead of
        // throwing.
        CatalogApi.ShowDetails fetched = null;
        try {
            fetched = new CatalogApi().getDetails(iValue, (HttpUrlBuilder) this.clientProvider.invoke(), getPublicKeyHeaders());
        } catch (Exception e) {
            Logger5 logger = Clock.mainHandler;
            Clock.report(e, null);
        }
        CatalogApi.ShowDetails details = fetched;
        if (details == null) {
            return false;
        }
        new HashMap();
        new HashMap();
        String poster = null;
        // Genres and tags are comma-separated, and empty parts are dropped: "Drama,,Comedy"
        // becomes [Drama, Comedy]. If the text is empty, the node's existing list is left as it
        // is.
        String genresText = StringUtils2.nonEmptyOrNull(details.genres);
        if (genresText != null) {
            Iterable parts = StringsKt.split(genresText, new char[]{','}, false, 0);
            Collection arrayList = new ArrayList();
            for (Object part : parts) {
                String trimmed = StringUtils2.nonEmptyOrNull((String) part);
                if (trimmed != null) {
                    arrayList.add(trimmed);
                }
            }
            List list = CollectionUtils.toList((Collection) arrayList);
            node.metadata.genres = list;
        }
        String tagsText = StringUtils2.nonEmptyOrNull(details.tags);
        if (tagsText != null) {
            Iterable parts2 = StringsKt.split(tagsText, new char[]{','}, false, 0);
            Collection arrayList2 = new ArrayList();
            for (Object part : parts2) {
                String trimmed = StringUtils2.nonEmptyOrNull((String) part);
                if (trimmed != null) {
                    arrayList2.add(trimmed);
                }
            }
            List list2 = CollectionUtils.toList((Collection) arrayList2);
            node.metadata.tags = list2;
        }
        String ratingText = StringUtils2.nonEmptyOrNull(details.rating);
        if (ratingText != null) {
            // substringBefore returns the whole text when there is no '+', so both "16+" and "16"
            // give rating 16; text that doesn't parse, such as "PG", leaves the rating unchanged.
            String str5 = StringsKt.substringBefore(ratingText, '+', ratingText);
            Integer numParseIntOrNull = str5 != null ? StringUtils.parseIntOrNull(10, str5) : null;
            if (numParseIntOrNull != null) {
                node.metadata.rating = numParseIntOrNull;
            }
        }
        String catchupId = StringUtils2.nonEmptyOrNull(details.catchupId);
        if (catchupId != null) {
            node.metadata.catchupId = catchupId;
        }
        String extra = StringUtils2.nonEmptyOrNull(details.extraInfo);
        if (extra != null) {
            node.setAttribute("", extra);
        }
        // Only the first image is used as the poster, and only if its URL is not empty.
        List<CatalogApi.Image> images = details.images;
        if (images != null) {
            CatalogApi.Image image = CollectionUtils.firstOrNull(images);
            if (image != null) {
                String url = image.url;
                if (url != null) {
                    poster = StringUtils2.nonEmptyOrNull(url);
                }
            }
        }
        // The attributes map is created when the node has none, so the poster is stored even on a
        // node that had no attributes yet.
        if (poster != null) {
            Map<String, String> map = node.attributes;
            if (map == null) {
                map = new HashMap<>();
            }
            map.put("", poster);
            node.attributes = map;
            return true;
        }
        return true;
    }

    /**
     * Returns an empty list when there is no enabled session or the search throws, so callers
     * never get null from here.
     */
    public final List search(String query) {
        AuthSession authSession = getAuth();
        List list = EmptyLists.EMPTY;
        if (authSession == null || !authSession.enabled) {
            return list;
        }
        try {
            return new CatalogApi().search((HttpUrlBuilder) this.clientProvider.invoke(), getPublicKeyHeaders(), query, authSession.verifyTls);
        } catch (Exception e) {
            Logger5 logger = Clock.mainHandler;
            Clock.report(e, null);
            return list;
        }
    }

    /**
     * Parses altTitle as the show id, as isDeferredGroup does, and builds one Group node per
     * season with one Show child per episode. A missing or non-numeric altTitle, or missing
     * details, gives an empty list.
     */
    public final List<ChapterNode> loadSeasons(ChapterNode node) {
        String str = node.altTitle;
        List list = EmptyLists.EMPTY;
        if (str == null) {
            return list;
        }
        Integer numParseIntOrNull = StringUtils.parseIntOrNull(10, str);
        if (numParseIntOrNull == null) {
            return list;
        }
        int iValue = numParseIntOrNull;
        // Unlike loadDetails, this call is not wrapped in a try, so a failure in getDetails
        // propagates to the caller.
        CatalogApi.ShowDetails details = new CatalogApi().getDetails(iValue, (HttpUrlBuilder) this.clientProvider.invoke(), getPublicKeyHeaders());
        if (details == null) {
            return list;
        }
        new HashMap();
        new HashMap();
        // Missing season or episode lists are treated as empty, so the loops just produce no nodes
        // for them.
        List<CatalogApi.Season> seasons = details.seasons;
        if (seasons == null) {
            seasons = list;
        }
        Iterable iterable = seasons;
        // Sized from the season count, with 10 as the value passed for iterables whose size is
        // unknown.
        Collection arrayList = new ArrayList(IterableUtils.sizeOf(iterable, 10));
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            CatalogApi.Season season = (CatalogApi.Season) it2.next();
            ChapterNode seasonNode = new ChapterNode(null, EntryKind.Group);
            Context context = App.appContext;
            if (context == null) {
                context = null;
            }
            // The season node is named as the localized season label followed by the season
            // number.
            seasonNode.setName(context.getString(R.string.player_episode_details_season) + " " + season.number);
            seasonNode.metadata.season = season.number;
            String subtitle = StringUtils2.nonEmptyOrNull(season.title);
            EpgProgram seasonInfo = seasonNode.metadata;
            if (subtitle != null) {
                Context context3 = App.appContext;
                if (context3 == null) {
                    context3 = null;
                }
                // With a season title the subtitle is the number, the label and then the title;
                // without one it is just the number and the label.
                subtitle = (season.number + " " + context3.getString(R.string.player_episode_details_season)) + "" + subtitle;
            } else {
                Context context2 = App.appContext;
                if (context2 == null) {
                    context2 = null;
                }
                subtitle = TextConcat.join(season.number, " ", context2.getString(R.string.player_episode_details_season));
            }
            seasonInfo.subtitle = subtitle;
            CatalogApi.applyDetails(seasonNode, details);
            seasonNode.adult = details.adult;
            List<CatalogApi.Episode> episodes = season.episodes;
            if (episodes == null) {
                episodes = list;
            }
            Iterator it3 = episodes.iterator();
            while (it3.hasNext()) {
                CatalogApi.Episode episode = (CatalogApi.Episode) it3.next();
                // Each episode becomes a Show node under its season node and takes the show's
                // title as its name; the episode title becomes its subtitle.
                ChapterNode episodeNode = new ChapterNode(seasonNode, EntryKind.Show);
                episodeNode.setName(details.title);
                episodeNode.metadata.season = season.number;
                episodeNode.metadata.episode = episode.number;
                episodeNode.metadata.subtitle = StringUtils2.nonEmptyOrNull(episode.title);
                List<CatalogApi.Image> images = episode.images;
                String description = "";
                CatalogApi.Image image;
                // The description holds the first episode image URL when one is present and not
                // empty.
                String url = (images == null || (image = CollectionUtils.firstOrNull(images)) == null) ? null : image.url;
                String trimmed = url != null ? StringUtils2.nonEmptyOrNull(url) : null;
                if (trimmed != null) {
                    description = trimmed;
                }
                episodeNode.description = description;
                int id = episode.id;
                // An id of 0 is taken as absent, so those episodes keep whatever key the node had.
                if (id != 0) {
                    episodeNode.key = DispatchingAction.concatWithInt(id, "");
                }
                // Show-level details are copied onto every season and episode node, and the adult
                // flag with them, so each node carries them on its own.
                CatalogApi.applyDetails(episodeNode, details);
                episodeNode.adult = details.adult;
                seasonNode.children.add(episodeNode);
            }
            arrayList.add(seasonNode);
        }
        return (List) arrayList;
    }
}
