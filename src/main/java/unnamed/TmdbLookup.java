/*
 * Looks up film and series metadata from the TMDB web API and keeps each answer in a per-key file
 * cache. enrichItem is the entry point for a programme: it tries loadFromCache under a key built
 * from the programme's TMDB or IMDb id and merges a hit with applyMetadata. Otherwise it submits a
 * ResolveTask through Clock.submit. findByImdbId maps an IMDb id to a TMDB id with the /find
 * endpoint, then delegates to searchByTitle. searchByTitle checks the cache, resolves the UI
 * language shared through LocaleHelper.cachedLanguage, fetches over httpClient, parses with
 * parseMovie or parseEpisode and writes back with saveToCache. searchMetadata runs a title search
 * and returns a TmdbSearchResult with full image URLs instead of caching.
 */
package unnamed;

import kotlin.Unit;

import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;

public final class TmdbLookup {

    /**
     * Shared client for every request here; invoke(url) yields the response body as a String or
     * null, and each caller treats null as no answer.
     */
    public static final ActionDispatcher httpClient = new ActionDispatcher(8);
    /**
     * Base of the TMDB API requests; a test or a mirror points it at another server.
     */
    public static final Settings2<String> apiUrl = new Settings2<>("tmdb_api_url", "https://api.themoviedb.org/3");
    /**
     * Supplies the cache directory through getValue(). loadFromCache and saveToCache both resolve
     * key plus ".zst" inside it, so the same key string reaches the same file.
     */
    public static final Logger5 cacheDirProvider;

    static {
        CacheDirFactory factory = new CacheDirFactory(17);
        cacheDirProvider = new Logger5(factory);
    }

    /**
     * Fills only programme fields that are still empty (blank string, empty collection, rating
     * below 1.0, year below 1900) from non-empty metadata, and never overwrites an existing value.
     * Returns true when at least one field changed, and that result is what makes enrichItem call
     * onUpdated. Example: a programme with year 0 and rating 0.5, given year 1999 and rating 7.8,
     * takes both; a metadata year of exactly 1900 is ignored because the test is > 1900.
     */
    public static boolean applyMetadata(EpgProgram program, TmdbData meta) {
        boolean fillExtendedData;
        List<String> metaGenres = meta.genres;
        List<String> metaDirectors = meta.directors;
        List<String> metaActors = meta.actors;
        String metaPoster = meta.posterPath;
        String metaOverview = meta.overview;
        String catchupId = program.getCatchupIdOrEmpty();
        if ((catchupId == null || StringUtils.isBlank(catchupId)) && metaOverview != null && !StringUtils.isBlank(metaOverview)) {
            program.catchupId = metaOverview;
            fillExtendedData = true;
        } else {
            fillExtendedData = false;
        }
        String iconUrl = program.posterUrl;
        if ((iconUrl == null || StringUtils.isBlank(iconUrl)) && metaPoster != null && !StringUtils.isBlank(metaPoster)) {
            // TMDB supplies only a relative image path, so it is prefixed with the w500 image base
            // to form a loadable URL.
            program.posterUrl = Keys.concat2("https://image.tmdb.org/t/p/w500", metaPoster);
            fillExtendedData = true;
        }
        if (program.ratingValue < 1.0 && meta.rating > 0.0) {
            program.ratingValue = meta.rating;
            fillExtendedData = true;
        }
        if (program.releaseYear < 1900 && meta.year > 1900) {
            program.releaseYear = meta.year;
            fillExtendedData = true;
        }
        Collection<String> genresOrEmpty = (Collection<String>) program.getGenresOrEmpty();
        if ((genresOrEmpty == null || genresOrEmpty.isEmpty()) && metaActors != null && !metaActors.isEmpty()) {
            program.genres = metaActors;
            fillExtendedData = true;
        }
        Collection<String> tagsOrEmpty = (Collection<String>) program.getTagsOrEmpty();
        if ((tagsOrEmpty == null || tagsOrEmpty.isEmpty()) && metaDirectors != null && !metaDirectors.isEmpty()) {
            program.tags = metaDirectors;
            fillExtendedData = true;
        }
        Collection<String> subtitlesOrEmpty = (Collection<String>) program.getSubtitlesOrEmpty();
        if ((subtitlesOrEmpty == null || subtitlesOrEmpty.isEmpty()) && metaGenres != null && !metaGenres.isEmpty()) {
            program.subtitles = metaGenres;
            fillExtendedData = true;
        }
        if (fillExtendedData) {
            Logger5 log = Clock.logger;
        }
        return fillExtendedData;
    }

    /**
     * Serializes data to JSON under cacheDir/key.zst. Null strings are written as "" and null
     * lists are left out, and loadFromCache turns both back into null. Any exception before or
     * during the write ends the method quietly, so callers never see it and a failed save just
     * means a later cache miss.
     */
    public static void saveToCache(TmdbData data, String key) {
        JSONObject json;
        File file;
        File tmpFile;
        FileOutputStream stream;
        try {
            json = new JSONObject();
            String overview = data.overview;
            json.put("overview", overview == null ? "" : overview);
            String posterPath = data.posterPath;
            json.put("posterPath", posterPath == null ? "" : posterPath);
            String backdropPath = data.backdropPath;
            json.put("backdropPath", backdropPath != null ? backdropPath : "");
            json.put("rating", data.rating);
            json.put("year", data.year);
            List<String> actors = data.actors;
            if (actors != null) {
                json.put("actors", new JSONArray((Collection) actors));
            }
            List<String> directors = data.directors;
            if (directors != null) {
                json.put("directors", new JSONArray((Collection) directors));
            }
            List<String> genres = data.genres;
            if (genres != null) {
                json.put("genres", new JSONArray((Collection) genres));
            }
            Logger5 cacheDir = cacheDirProvider;
            file = new File((File) cacheDir.getValue(), key.concat(".zst"));
            // The data goes to a .tmp sibling first and is renamed to the final name only after
            // the stream closes. loadFromCache looks only at key.zst, so it cannot pick up a
            // half-written file.
            tmpFile = new File((File) cacheDir.getValue(), key.concat(".zst.tmp"));
            stream = new FileOutputStream(tmpFile);
        } catch (Exception e) {
            Logger5 log = Clock.logger;
            return;
        }
        try {
            try {
                // If the write throws, closeFinally closes the stream along with the failure and
                // the throwable is rethrown, so the rename below is skipped.
                Closeables.withResource(Codec.DEFAULT, stream, new ActionHandler2(10, json));
                Unit done = Unit.INSTANCE;
            } catch (Throwable t) {
                Closeables.closeFinally(stream, t);
                throw t;
            }
            stream.close();
            tmpFile.renameTo(file);
        } catch (Exception e) {
            Logger5 log = Clock.logger;
            return;
        }
        Logger5 log = Clock.logger;
    }

    /**
     * Enriches one programme from cache or network. Nothing happens unless description or iconUrl
     * is non-blank, and a programme that already has catchupId, posterUrl and a positive rating is
     * left alone. A cache hit that changes a field calls onUpdated before returning. A miss, or a
     * hit that fills nothing new, falls through to submitting a ResolveTask when the setting read
     * below is non-blank.
     */
    public static void enrichItem(EpgProgram program, boolean pickFirst, Function0 onUpdated) {
        // description carries the TMDB id, iconUrl the IMDb id
        String desc = program.description;
        String iconId = null;
        String sDesc = desc != null ? StringUtils2.emptyToNull(desc) : null;
        String icon = program.iconUrl;
        String sIcon = icon != null ? StringUtils2.emptyToNull(icon) : null;
        int gSeason = program.season;
        int gEpisode = program.episode;
        if ((sDesc != null && !StringUtils.isBlank(sDesc)) || (sIcon != null && !StringUtils.isBlank(sIcon))) {
            String catchupId = program.getCatchupIdOrEmpty();
            if (catchupId != null && !StringUtils.isBlank(catchupId)) {
                String poster = program.posterUrl;
                // A non-blank posterUrl together with a positive rating marks a programme already
                // merged, so neither the cache nor the network is touched.
                if (poster != null && !StringUtils.isBlank(poster) && program.ratingValue > 0.0) {
                    Logger5 log = Clock.logger;
                    return;
                }
            }
            String desc2 = program.description;
            String sDesc2 = desc2 != null ? StringUtils2.emptyToNull(desc2) : null;
            String icon2 = program.iconUrl;
            if (icon2 != null) {
                iconId = StringUtils2.emptyToNull(icon2);
            }
            boolean updated;
            if ((sDesc2 != null && !StringUtils.isBlank(sDesc2)) || (iconId != null && !StringUtils.isBlank(iconId))) {
                String catchupId2 = program.getCatchupIdOrEmpty();
                String poster2;
                if (catchupId2 != null && !StringUtils.isBlank(catchupId2) && (poster2 = program.posterUrl) != null
                        && !StringUtils.isBlank(poster2) && program.ratingValue > 0.0) {
                    updated = false;
                } else {
                    String suffix = episodeSuffix(program.season, program.episode);
                    String key = null;
                    // The TMDB id wins over the IMDb id for the cache key. pickFirst is the
                    // callers' "movie" flag (a VOD item that is no Show; false for a guide
                    // programme), so cacheKey and ResolveTask get its inverse as their isTv.
                    if (sDesc2 != null && !StringUtils.isBlank(sDesc2)) {
                        key = cacheKey(sDesc2, program.season, program.episode, !pickFirst);
                    } else if (iconId != null && !StringUtils.isBlank(iconId)) {
                        // This is the same concat3 call with the same normalized id and suffix
                        // that findByImdbId uses, so an entry that method saved is found here.
                        // Example: iconUrl 1234567 with season 2, episode 5 uses tt1234567 and
                        // _s2e5.
                        key = Keys.concat3("imdb_", normalizeImdbId(iconId), suffix);
                    }
                    if (key != null) {
                        TmdbData cached = loadFromCache(key);
                        // applyMetadata can return false on a hit when every target field is
                        // already filled; updated then stays false and the network step below
                        // still runs.
                        updated = cached != null && applyMetadata(program, cached);
                    } else {
                        updated = false;
                    }
                }
            } else {
                updated = false;
            }
            if (updated) {
                Logger5 log = Clock.logger;
                onUpdated.invoke();
                return;
            }
            // Network resolution runs only when the TMDB key setting (its api_key) is set; with it
            // empty, a cache miss leaves the program unchanged and onUpdated is never called.
            String lang = StringUtils2.emptyToNull(Settings2.tmdbLanguage.get(true));
            if (lang != null && !StringUtils.isBlank(lang)) {
                Logger5 log = Clock.logger;
                // The ids, season and episode handed over are the values read at entry, before any
                // cache merge.
                Clock.submit(new ResolveTask(sDesc, lang, gSeason, gEpisode, !pickFirst, sIcon, program, onUpdated));
            }
        }
    }

    /**
     * Keeps episode cache keys apart from title keys. Season 2, episode 5 gives "_s2e5"; if either
     * number is 0 or negative the suffix is empty, so the key names the whole title.
     */
    public static String episodeSuffix(int season, int episode) {
        if (season > 0 && episode > 0) {
            return "_s" + season + "e" + episode;
        }
        return "";
    }

    /**
     * Resolves an IMDb reference to TMDB data. After normalizing, the id must be at least three
     * characters with only digits after the first two. For example, tt1234567 passes, while tt12a
     * and tt do not, and a failing id returns null without any request. A cache hit under the
     * imdb_ key returns at once.
     */
    public static TmdbData findByImdbId(int season, String apiKey, int episode, String imdbRef) {
        String imdbId = normalizeImdbId(imdbRef);
        boolean valid = imdbId.length() >= 3;
        if (valid) {
            String digits = imdbId.substring(2);
            for (int i = 0; i < digits.length(); i++) {
                if (!Character.isDigit(digits.charAt(i))) {
                    valid = false;
                    break;
                }
            }
        }
        if (!valid) {
            Logger5 log = Clock.logger;
            return null;
        }
        String key = Keys.concat3("imdb_", imdbId, episodeSuffix(season, episode));
        TmdbData cached = loadFromCache(key);
        if (cached != null) {
            return cached;
        }
        // The UI language is computed once and kept in LocaleHelper.cachedLanguage. It is the
        // stored uiLanguage preference, defaulting to the ui-lang app default or the device
        // language; an empty stored value falls back to that default.
        String language = LocaleHelper.cachedLanguage;
        if (language == null) {
            SharedPreferences preferences = PreferencesHelper.get(App.instance);
            String uiLang = AppDefaults.values.get("ui-lang");
            if (uiLang == null) {
                uiLang = Locale.getDefault().getLanguage();
            }
            language = StringUtils2.emptyToNull(preferences.getString(Settings2.uiLanguage.key, uiLang));
            if (language == null) {
                language = uiLang;
            }
            LocaleHelper.cachedLanguage = language;
        }
        String url = StringBuilders.start(apiUrl.get(true), "/find/", imdbId, "?api_key=", apiKey).append("&language=").append(language).append("&external_source=imdb_id").toString();
        try {
            String body = (String) httpClient.invoke(url);
            if (body != null) {
                JSONObject json = new JSONObject(body);
                JSONArray movies = json.optJSONArray("movie_results");
                // Movie matches take precedence: tv_results is read only when movie_results is
                // missing or empty, and only the first entry of either array is used.
                if (movies != null && movies.length() > 0) {
                    TmdbData data = searchByTitle(apiKey, String.valueOf(movies.getJSONObject(0).optInt("id")), season, episode, false);
                    if (data != null) {
                        // searchByTitle has already cached the data under its tmdb_ key. Saving it
                        // again under the imdb_ key lets the next lookup by this IMDb id skip the
                        // /find request.
                        saveToCache(data, key);
                        return data;
                    }
                } else {
                    JSONArray shows = json.optJSONArray("tv_results");
                    if (shows != null && shows.length() > 0) {
                        TmdbData data = searchByTitle(apiKey, String.valueOf(shows.getJSONObject(0).optInt("id")), season, episode, true);
                        if (data != null) {
                            saveToCache(data, key);
                            return data;
                        }
                    }
                }
            }
            // A missing body, no matches or a failed detail fetch all give null here; JSON or
            // network exceptions also give null through the catch.
            return null;
        } catch (Exception e) {
            Logger5 log = Clock.logger;
            return null;
        }
    }

    /**
     * Fetches details by a TMDB id that must be non-blank and all digits, such as "1399"; anything
     * else returns null without a request. A cache hit under cacheKey returns at once.
     */
    public static TmdbData searchByTitle(String apiKey, String tmdbId, int season, int episode, boolean isTv) {
        boolean valid = !StringUtils.isBlank(tmdbId);
        if (valid) {
            for (int i = 0; i < tmdbId.length(); i++) {
                if (!Character.isDigit(tmdbId.charAt(i))) {
                    valid = false;
                    break;
                }
            }
        }
        if (!valid) {
            Logger5 log = Clock.logger;
            return null;
        }
        String key = cacheKey(tmdbId, season, episode, isTv);
        TmdbData cached = loadFromCache(key);
        if (cached != null) {
            return cached;
        }
        String language = LocaleHelper.cachedLanguage;
        if (language == null) {
            SharedPreferences preferences = PreferencesHelper.get(App.instance);
            language = AppDefaults.values.get("ui-lang");
            if (language == null) {
                language = Locale.getDefault().getLanguage();
            }
            String stored = StringUtils2.emptyToNull(preferences.getString(Settings2.uiLanguage.key, language));
            if (stored != null) {
                language = stored;
            }
            LocaleHelper.cachedLanguage = language;
        }
        TmdbData result;
        // With both season and episode positive, the episode endpoint is used whatever isTv says,
        // e.g. /tv/1399/season/2/episode/5. The English retry only replaces a blank overview.
        if (season > 0 && episode > 0) {
            String path = "/tv/" + tmdbId + "/season/" + season + "/episode/" + episode;
            result = fetchEpisode(apiKey, path, language);
            if (result != null) {
                String overview = result.overview;
                if ((overview == null || StringUtils.isBlank(overview)) && !ObjectUtils.equal(language, "en")) {
                    Logger5 log = Clock.logger;
                    TmdbData english = fetchEpisode(apiKey, path, "en");
                    if (english != null) {
                        String englishOverview = english.overview;
                        if (englishOverview != null && !StringUtils.isBlank(englishOverview)) {
                            result = TmdbData.withOverview(result, englishOverview);
                        }
                    }
                }
            }
        } else {
            // Without an episode, the id is tried under both media kinds, the one isTv names
            // first: true requests /tv/<id> and then /movie/<id>, false the reverse. The second
            // request is made only when the first gave null.
            Pair3 mediaTypes;
            if (isTv) {
                mediaTypes = new Pair3("tv", "movie");
            } else {
                mediaTypes = new Pair3("movie", "tv");
            }
            String primaryType = (String) mediaTypes.first;
            String secondaryType = (String) mediaTypes.second;
            result = fetchWithEnglishFallback(apiKey, Joiner.concat4("/", primaryType, "/", tmdbId), language);
            if (result == null) {
                result = fetchWithEnglishFallback(apiKey, Joiner.concat4("/", secondaryType, "/", tmdbId), language);
            }
        }
        // Only non-null results are cached, so a failed lookup is retried on the next call.
        if (result != null) {
            saveToCache(result, key);
        }
        return result;
    }

    /**
     * Requests one episode in the given language. A null body or any exception yields null, and
     * parseEpisode also returns null for a TMDB error object.
     */
    public static TmdbData fetchEpisode(String apiKey, String path, String language) {
        String url = StringBuilders.start(apiUrl.get(true), path, "?api_key=", apiKey, "&language=").append(language).toString();
        try {
            String body = (String) httpClient.invoke(url);
            if (body == null) {
                return null;
            }
            return parseEpisode(body);
        } catch (Exception e) {
            Logger5 log = Clock.logger;
            return null;
        }
    }

    /**
     * Returns the localized details. When their overview is blank and the language is not "en", it
     * makes one more English request and takes only that overview. If the English answer is
     * missing or also blank, the localized object comes back unchanged.
     */
    public static TmdbData fetchWithEnglishFallback(String apiKey, String path, String language) {
        TmdbData details = fetchDetails(apiKey, path, language);
        if (details != null) {
            String overview = details.overview;
            if ((overview == null || StringUtils.isBlank(overview)) && !ObjectUtils.equal(language, "en")) {
                Logger5 log = Clock.logger;
                TmdbData english = fetchDetails(apiKey, path, "en");
                if (english != null) {
                    String englishOverview = english.overview;
                    if (englishOverview != null && !StringUtils.isBlank(englishOverview)) {
                        return TmdbData.withOverview(details, englishOverview);
                    }
                }
            }
        }
        return details;
    }

    public static TmdbData fetchDetails(String apiKey, String path, String language) {
        // append_to_response=credits asks TMDB to include cast and crew in the same response,
        // which parseMovie reads from the credits object.
        String url = StringBuilders.start(apiUrl.get(true), path, "?api_key=", apiKey, "&language=").append(language).append("&append_to_response=credits").toString();
        try {
            String body = (String) httpClient.invoke(url);
            if (body == null) {
                return null;
            }
            return parseMovie(body);
        } catch (Exception e) {
            Logger5 log = Clock.logger;
            return null;
        }
    }

    /**
     * Title search that returns display-ready data rather than caching it. The query first runs
     * with the year filter and, if nothing is found and year is positive, runs again without it.
     * Among the results, the first whose release year lies within one of year wins, otherwise the
     * first result: for year 2010, a 2011 entry matches but 2012 does not. Its details come
     * through fetchWithEnglishFallback, and image paths become full URLs.
     */
    public static TmdbSearchResult searchMetadata(String apiKey, String title, int year, boolean isTv)
            throws UnsupportedEncodingException, JSONException {
        String language = LocaleHelper.cachedLanguage;
        if (language == null) {
            SharedPreferences preferences = PreferencesHelper.get(App.instance);
            String uiLang = AppDefaults.values.get("ui-lang");
            if (uiLang == null) {
                uiLang = Locale.getDefault().getLanguage();
            }
            language = StringUtils2.emptyToNull(preferences.getString(Settings2.uiLanguage.key, uiLang));
            if (language == null) {
                language = uiLang;
            }
            LocaleHelper.cachedLanguage = language;
        }
        String mediaType = isTv ? "tv" : "movie";
        JSONArray results = searchJson(title, year, isTv, mediaType, apiKey, language, true);
        if (results.length() == 0 && year > 0) {
            results = searchJson(title, year, isTv, mediaType, apiKey, language, false);
        }
        if (results.length() == 0) {
            return null;
        }
        IntProgression range = Ranges.untilRange(0, results.length());
        ArrayList candidates = new ArrayList<>(IterableUtils.sizeOf(range, 10));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext) {
            candidates.add(results.getJSONObject(((IntIteratorNext) iterator).nextInt()));
        }
        JSONObject match = null;
        for (int i = 0; i < candidates.size(); i++) {
            JSONObject candidate = (JSONObject) candidates.get(i);
            if (year > 0 && Math.abs(parseYear(candidate) - year) <= 1) {
                match = candidate;
                break;
            }
        }
        int id = (match == null ? (JSONObject) CollectionUtils.first(candidates) : match).optInt("id");
        Integer idValue = id;
        // A missing id reads as 0 from optInt; any id of 0 or below ends the lookup with null.
        if (id <= 0) {
            idValue = null;
        }
        if (idValue != null) {
            String tmdbId = String.valueOf(idValue.intValue());
            if (tmdbId == null) {
                return null;
            }
            TmdbData details = fetchWithEnglishFallback(apiKey, Joiner.concat4("/", mediaType, "/", tmdbId), language);
            if (details != null) {
                String overview = details.overview;
                String posterPath = details.posterPath;
                String posterUrl = posterPath != null ? "https://image.tmdb.org/t/p/w500".concat(posterPath) : null;
                String backdropPath = details.backdropPath;
                // The backdrop uses the larger w1280 base while the poster uses w500; a null path
                // leaves the URL null.
                String backdropUrl = backdropPath != null ? "https://image.tmdb.org/t/p/w1280".concat(backdropPath) : null;
                return new TmdbSearchResult(tmdbId, isTv, overview, posterUrl, backdropUrl, details.rating, details.year, details.actors,
                        details.directors, details.genres);
            }
            Clock.log("TMDB did not answer");
        }
        return null;
    }

    /**
     * Runs one /search request with the title URL-encoded as UTF-8. The year parameter is
     * first_air_date_year for TV and year for films, and is sent only when withYear is true and
     * year is positive. Returns the results array, or an empty array when that key is absent.
     * Returns null when no body arrives or the body is a TMDB error (status_code without results),
     * whose status_message is logged.
     */
    public static final JSONArray searchJson(String title, int year, boolean isTv, String mediaType, String apiKey, String language, boolean withYear)
            throws UnsupportedEncodingException, JSONException {
        String query = URLEncoder.encode(title, "UTF-8");
        String yearFilter = withYear && year > 0 ? "&" + (isTv ? "first_air_date_year" : "year") + "=" + year : "";
        String url = CutoutModeReader.appendAll(StringBuilders.start(apiUrl.get(true), "/search/", mediaType, "?api_key=", apiKey).append("&language="),
                language, "&include_adult=false&query=", query, yearFilter);
        String body = (String) httpClient.invoke(url);
        if (body != null) {
            JSONObject json = new JSONObject(body);
            if (json.has("status_code") && !json.has("results")) {
                Clock.log(Keys.concat2("TMDB: ", json.optString("status_message")));
                return null;
            }
            JSONArray resultArray = json.optJSONArray("results");
            return resultArray == null ? new JSONArray() : resultArray;
        }
        Clock.log("TMDB did not answer");
        return null;
    }

    /**
     * Reads cacheDir/key.zst. A missing file, a null decompressed stream, or any read or parse
     * exception counts as a miss and returns null.
     */
    public static TmdbData loadFromCache(String key) {
        File file = new File((File) cacheDirProvider.getValue(), key.concat(".zst"));
        if (!file.exists()) {
            return null;
        }
        try {
            String text = null;
            FileInputStream fileStream = new FileInputStream(file);
            // Each stream layer is closed in reverse order of opening. If an inner step throws,
            // closeFinally closes that layer along with the failure and rethrows so the outer
            // layers close too, and the outer catch returns null.
            try {
                BufferedInputStream bufferedStream = new BufferedInputStream(fileStream);
                try {
                    InputStream input = Closeables.decompressStream(bufferedStream);
                    if (input == null) {
                        text = null;
                    } else {
                        try {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(input, CharsetHolder.UTF8), 8192);
                            try {
                                text = StreamUtils.readAll(reader);
                            } catch (Throwable t) {
                                Closeables.closeFinally(reader, t);
                                throw t;
                            }
                            reader.close();
                        } catch (Throwable t) {
                            Closeables.closeFinally(input, t);
                            throw t;
                        }
                        input.close();
                    }
                } catch (Throwable t) {
                    Closeables.closeFinally(bufferedStream, t);
                    throw t;
                }
                bufferedStream.close();
            } catch (Throwable t) {
                Closeables.closeFinally(fileStream, t);
                throw t;
            }
            fileStream.close();
            if (text == null) {
                return null;
            }
            JSONObject json = new JSONObject(text);
            // Empty strings, which saveToCache writes in place of null, come back as null here;
            // absent arrays likewise become null lists.
            String overview = StringUtils2.emptyToNull(json.optString("overview"));
            String posterPath = StringUtils2.emptyToNull(json.optString("posterPath"));
            String backdropPath = StringUtils2.emptyToNull(json.optString("backdropPath"));
            // Missing numbers default to 0, which applyMetadata treats as no rating and no year.
            double rating = json.optDouble("rating", 0.0);
            int year = json.optInt("year", 0);
            JSONArray actorsJson = json.optJSONArray("actors");
            ArrayList<String> actors;
            if (actorsJson != null) {
                IntProgression range = Ranges.untilRange(0, actorsJson.length());
                actors = new ArrayList<>(IterableUtils.sizeOf(range, 10));
                Iterator iterator = range.iterator();
                while (((IntProgressionIterator) iterator).hasNext) {
                    actors.add(actorsJson.getString(((IntIteratorNext) iterator).nextInt()));
                }
            } else {
                actors = null;
            }
            JSONArray directorsJson = json.optJSONArray("directors");
            ArrayList<String> directors;
            if (directorsJson != null) {
                IntProgression range = Ranges.untilRange(0, directorsJson.length());
                directors = new ArrayList<>(IterableUtils.sizeOf(range, 10));
                Iterator iterator = range.iterator();
                while (((IntProgressionIterator) iterator).hasNext) {
                    directors.add(directorsJson.getString(((IntIteratorNext) iterator).nextInt()));
                }
            } else {
                directors = null;
            }
            JSONArray genresJson = json.optJSONArray("genres");
            ArrayList genres;
            if (genresJson != null) {
                IntProgression range = Ranges.untilRange(0, genresJson.length());
                ArrayList rawGenres = new ArrayList<>(IterableUtils.sizeOf(range, 10));
                Iterator iterator = range.iterator();
                while (((IntProgressionIterator) iterator).hasNext) {
                    rawGenres.add(genresJson.getString(((IntIteratorNext) iterator).nextInt()));
                }
                genres = NameUtils.splitAll(rawGenres);
            } else {
                genres = null;
            }
            TmdbData data = new TmdbData(overview, posterPath, backdropPath, rating, year, actors, directors, genres);
            Logger5 log = Clock.logger;
            // Every hit stamps the file with a modification time of now plus
            // Clock.offset, so the time tracks last use rather than the write.
            file.setLastModified(System.currentTimeMillis() + Clock.offset);
            return data;
        } catch (Exception e) {
            Logger5 log = Clock.logger;
            return null;
        }
    }

    /**
     * Puts an IMDb reference into tt-prefixed form. A value starting with a slash is cut to the
     * text after the slash that StringUtils.indexOf finds. A bare number such as 1234567 gains the
     * prefix, giving tt1234567.
     */
    public static String normalizeImdbId(String id) {
        if (StringUtils.startsWith(id, "/", false)) {
            int slashIndex = StringUtils.indexOf(6, id, "/");
            if (slashIndex != -1) {
                id = id.substring(slashIndex + 1, id.length());
            }
        }
        return StringAffixes.startsWith(id, "tt", false) ? id : "tt".concat(id);
    }

    /**
     * Parses an episode response, returning null when a non-zero status_code marks a TMDB error.
     * The still image serves as both poster and backdrop. Up to ten guest stars become actors and
     * crew entries with job Director become directors, with blank names dropped from both. Genres
     * are left null.
     */
    public static TmdbData parseEpisode(String body) {
        try {
            JSONObject json = new JSONObject(body);
            if (json.has("status_code") && json.optInt("status_code") != 0) {
                Logger5 log = Clock.logger;
                return null;
            }
            String stillPath = StringUtils2.emptyToNull(json.optString("still_path"));
            JSONArray guestStars = json.optJSONArray("guest_stars");
            ArrayList actors;
            if (guestStars != null && guestStars.length() > 0) {
                IntProgression range = Ranges.untilRange(0, Math.min(guestStars.length(), 10));
                ArrayList names = new ArrayList<>(IterableUtils.sizeOf(range, 10));
                Iterator iterator = range.iterator();
                while (((IntProgressionIterator) iterator).hasNext) {
                    names.add(guestStars.getJSONObject(((IntIteratorNext) iterator).nextInt()).optString("name"));
                }
                actors = new ArrayList<>();
                for (Object name : names) {
                    if (!StringUtils.isBlank((String) name)) {
                        actors.add(name);
                    }
                }
            } else {
                actors = null;
            }
            JSONArray crew = json.optJSONArray("crew");
            ArrayList directors;
            if (crew != null) {
                IntProgression range = Ranges.untilRange(0, crew.length());
                ArrayList members = new ArrayList<>(IterableUtils.sizeOf(range, 10));
                Iterator iterator = range.iterator();
                while (((IntProgressionIterator) iterator).hasNext) {
                    members.add(crew.getJSONObject(((IntIteratorNext) iterator).nextInt()));
                }
                ArrayList directorEntries = new ArrayList<>();
                for (Object member : members) {
                    if (ObjectUtils.equal(((JSONObject) member).optString("job"), "Director")) {
                        directorEntries.add(member);
                    }
                }
                ArrayList directorNames = new ArrayList<>(IterableUtils.sizeOf(directorEntries, 10));
                for (Object entry : directorEntries) {
                    directorNames.add(((JSONObject) entry).optString("name"));
                }
                directors = new ArrayList<>();
                for (Object name : directorNames) {
                    if (!StringUtils.isBlank((String) name)) {
                        directors.add(name);
                    }
                }
            } else {
                directors = null;
            }
            String airDate = StringUtils2.emptyToNull(json.optString("air_date"));
            Integer parsedYear;
            int year;
            // The year is the first four characters of air_date, so 2019-04-14 gives 2019; a
            // missing or non-numeric date gives 0.
            if (airDate != null && (parsedYear = NumberParser.parseIntOrNull(10, Strings.take(4, airDate))) != null) {
                year = parsedYear;
            } else {
                year = 0;
            }
            return new TmdbData(StringUtils2.emptyToNull(json.optString("overview")), stillPath, stillPath, json.optDouble("vote_average", 0.0),
                    year, actors, directors, null);
        } catch (Exception e) {
            Logger5 log = Clock.logger;
            Clock.logError(e, null);
            return null;
        }
    }

    /**
     * Parses a movie or series details response fetched with credits. Up to ten cast names become
     * actors, and crew members with job Director become directors, each with blank names removed.
     * With no credits object both lists are null. Genre names pass through NameUtils.splitAll, and
     * an empty genre array yields null rather than an empty list.
     */
    public static TmdbData parseMovie(String body) {
        try {
            JSONObject json = new JSONObject(body);
            if (json.has("status_code") && json.optInt("status_code") != 0) {
                Logger5 log = Clock.logger;
                return null;
            }
            String posterPath = StringUtils2.emptyToNull(json.optString("poster_path"));
            String backdropPath = StringUtils2.emptyToNull(json.optString("backdrop_path"));
            JSONObject credits = json.optJSONObject("credits");
            ArrayList directors;
            ArrayList actors;
            if (credits != null) {
                JSONArray cast = credits.optJSONArray("cast");
                if (cast != null && cast.length() > 0) {
                    IntProgression range = Ranges.untilRange(0, Math.min(cast.length(), 10));
                    ArrayList names = new ArrayList<>(IterableUtils.sizeOf(range, 10));
                    Iterator iterator = range.iterator();
                    while (((IntProgressionIterator) iterator).hasNext) {
                        names.add(cast.getJSONObject(((IntIteratorNext) iterator).nextInt()).optString("name"));
                    }
                    actors = new ArrayList<>();
                    for (Object name : names) {
                        if (!StringUtils.isBlank((String) name)) {
                            actors.add(name);
                        }
                    }
                } else {
                    actors = null;
                }
                JSONArray crew = credits.optJSONArray("crew");
                if (crew != null) {
                    IntProgression range = Ranges.untilRange(0, crew.length());
                    ArrayList members = new ArrayList<>(IterableUtils.sizeOf(range, 10));
                    Iterator iterator = range.iterator();
                    while (((IntProgressionIterator) iterator).hasNext) {
                        members.add(crew.getJSONObject(((IntIteratorNext) iterator).nextInt()));
                    }
                    ArrayList directorEntries = new ArrayList<>();
                    for (Object member : members) {
                        if (ObjectUtils.equal(((JSONObject) member).optString("job"), "Director")) {
                            directorEntries.add(member);
                        }
                    }
                    ArrayList directorNames = new ArrayList<>(IterableUtils.sizeOf(directorEntries, 10));
                    for (Object entry : directorEntries) {
                        directorNames.add(((JSONObject) entry).optString("name"));
                    }
                    directors = new ArrayList<>();
                    for (Object name : directorNames) {
                        if (!StringUtils.isBlank((String) name)) {
                            directors.add(name);
                        }
                    }
                } else {
                    directors = null;
                }
            } else {
                actors = null;
                directors = null;
            }
            JSONArray genresJson = json.optJSONArray("genres");
            ArrayList genres;
            if (genresJson != null && genresJson.length() > 0) {
                IntProgression range = Ranges.untilRange(0, genresJson.length());
                ArrayList rawGenres = new ArrayList<>(IterableUtils.sizeOf(range, 10));
                Iterator iterator = range.iterator();
                while (((IntProgressionIterator) iterator).hasNext) {
                    rawGenres.add(genresJson.getJSONObject(((IntIteratorNext) iterator).nextInt()).optString("name"));
                }
                genres = NameUtils.splitAll(rawGenres);
            } else {
                genres = null;
            }
            return new TmdbData(StringUtils2.emptyToNull(json.optString("overview")), posterPath, backdropPath, json.optDouble("vote_average", 0.0),
                    parseYear(json), actors, directors, genres);
        } catch (Exception e) {
            Logger5 log = Clock.logger;
            Clock.logError(e, null);
            return null;
        }
    }

    /**
     * Release year of a movie or series object. release_date is tried first, then first_air_date,
     * and the first four characters are parsed, so 2008-01-20 gives 2008. A missing or unparseable
     * date gives 0.
     */
    public static int parseYear(JSONObject json) {
        String date = StringUtils2.emptyToNull(json.optString("release_date"));
        if (date == null) {
            date = StringUtils2.emptyToNull(json.optString("first_air_date"));
        }
        if (date != null) {
            Integer parsedYear = NumberParser.parseIntOrNull(10, Strings.take(4, date));
            if (parsedYear != null) {
                return parsedYear;
            }
        }
        return 0;
    }

    /**
     * Cache key for a TMDB id. A series without an episode gets the tmdb_tv_ prefix, so it never
     * shares an entry with a movie of the same number. Movies and episodes use tmdb_ plus the
     * episode suffix: id 1399 with season 2, episode 5 ends in _s2e5.
     */
    public static String cacheKey(String id, int season, int episode, boolean isTv) {
        String suffix = episodeSuffix(season, episode);
        if (isTv) {
            if (suffix.length() == 0) {
                return Keys.concat2("tmdb_tv_", id);
            }
        }
        return Keys.concat3("tmdb_", id, suffix);
    }
}
