/*
 * Builds provider requests on a caller-supplied HttpUrlBuilder, fetches the body through HttpUtils
 * and maps the JSON into ShowDetails holders or ChapterNode entries. getDetails and search both
 * parse through readDetails, which fills a show with its nested seasons, episodes and image lists.
 * search then copies metadata onto each node with applyDetails. A JSONException is passed to
 * Clock.report, and the caller gets null or whatever was gathered so far. fetchWithCallback parses
 * nothing and leaves the body to its callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Client of the provider's show catalog (AuthenticatedClient): show details with their seasons and
 * episodes, search, and the catalog listing handed to a reader callback. Each request goes to the
 * client's base URL; the path of each request is one of the program's hidden strings, whose table
 * is not in this copy (PATHS holds no data).
 */
public final class CatalogApi {

    /** Hidden path segments: 0 show details, 1 search, 2 catalog listing. No data in this copy. */
    private static final String[] PATHS = {};

    public static final class Image {
        public String url;
    }

    public static final class Episode {
        public int id;
        public int number;
        public String title;
        public List<Image> images;
    }

    public static final class Season {
        public int number;
        public String title;
        public List<Episode> episodes;
    }

    public static final class ShowDetails {
        public int id;
        public String title;
        public String genres;
        public String tags;
        public String rating;
        public int year;
        public String catchupId;
        public String extraInfo;
        public Boolean adult;
        public List<Image> images;
        public List<Season> seasons;
    }

    private static String path(int index) {
        return PATHS[index];
    }

    /** Details of show id, or null when the server has none. */
    public final ShowDetails getDetails(int id, HttpUrlBuilder base, Map<String, String> headers) {
        // Segments are appended to the builder passed in, and base.url is read afterwards, so a
        // builder reused across calls would still carry the earlier segments.
        HttpUrlBuilder.addPathSegment(base, path(0));
        HttpUrlBuilder.addPathSegment(base, Integer.toString(id));
        String text = HttpUtils.INSTANCE.fetchText(base.url.toString(), headers, null, null, true);
        // A null text from fetchText is returned as null, the same as an unparsable body.
        if (text == null) {
            return null;
        }
        try {
            return readDetails(new JSONObject(text));
        } catch (JSONException e) {
            Clock.report(e, null);
            return null;
        }
    }

    /**
     * Shows whose title matches query: a show with seasons is a deferred group whose altTitle is
     * its id (AuthenticatedClient.loadSeasons), any other is a show whose sortOrder is its id
     * (AuthenticatedClient.loadDetails).
     */
    public final List<ChapterNode> search(HttpUrlBuilder base, Map<String, String> headers, String query, boolean verifyTls) {
        HttpUrlBuilder.addPathSegment(base, path(1));
        base.addParam(query, "q");
        // The list is filled one show at a time, so a JSON error partway through returns the shows
        // read before it rather than an empty list.
        ArrayList<ChapterNode> result = new ArrayList<>();
        String text = HttpUtils.INSTANCE.fetchText(base.url.toString(), headers, null, null, true);
        if (text == null) {
            return result;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                ShowDetails show = readDetails(array.getJSONObject(i));
                // ShowDetails has no series field, so the flag is read again from the raw element;
                // optBoolean gives false when the key is missing, making the entry a plain Show.
                boolean series = array.getJSONObject(i).optBoolean("series");
                ChapterNode node = new ChapterNode(null, series ? EntryKind.DeferredGroup : EntryKind.Show);
                node.setName(show.title);
                if (series) {
                    node.altTitle = Integer.toString(show.id);
                } else {
                    node.sortOrder = show.id;
                }
                applyDetails(node, show);
                // This stays null when the element has no "adult" key; readDetails keeps that
                // apart from false.
                node.adult = show.adult;
                result.add(node);
            }
        } catch (JSONException e) {
            Clock.report(e, null);
        }
        return result;
    }

    /** Hands the catalog listing to callback as a reader. */
    public final void fetchWithCallback(HttpUrlBuilder base, Map<String, String> headers, boolean verifyTls, Function1<? super Reader, Unit> callback) {
        HttpUrlBuilder.addPathSegment(base, path(2));
        try {
            HttpUtils.INSTANCE.fetchReader(base.url.toString(), headers, callback);
        } catch (java.io.IOException e) {
            // The IOException leaves unwrapped and undeclared, so a caller can only catch it as
            // Exception or Throwable.
            throw sneakyThrow(e);
        }
    }

    /** Copies what the show's details say of all its entries (genres, tags, rating, year) onto node. */
    public static void applyDetails(ChapterNode node, ShowDetails details) {
        // Each field is written only when the details hold a usable value, so values already on
        // the node survive empty or missing ones.
        EpgProgram info = node.metadata;
        List<String> genres = splitList(details.genres);
        if (!genres.isEmpty()) {
            info.genres = genres;
        }
        List<String> tags = splitList(details.tags);
        if (!tags.isEmpty()) {
            info.tags = tags;
        }
        String rating = StringUtils2.nonEmptyOrNull(details.rating);
        if (rating != null) {
            // The text before the first '+' is parsed in base 10, or the whole text when there is
            // no '+': "16+" gives 16 and "12" gives 12. Text that does not parse, such as "PG",
            // leaves the rating as it was.
            Integer value = StringUtils.parseIntOrNull(10, kotlin.text.StringsKt.substringBefore(rating, '+', rating));
            if (value != null) {
                info.rating = value;
            }
        }
        // optInt yields 0 for a missing year, so 0 is treated as no year.
        if (details.year != 0) {
            info.year = details.year;
        }
    }

    private static List<String> splitList(String text) {
        ArrayList<String> list = new ArrayList<>();
        if (text != null) {
            // Parts rejected by nonEmptyOrNull are dropped, so "Drama,,Comedy" gives two entries
            // and a null text gives an empty list.
            for (String part : text.split(",")) {
                String trimmed = StringUtils2.nonEmptyOrNull(part);
                if (trimmed != null) {
                    list.add(trimmed);
                }
            }
        }
        return list;
    }

    private static ShowDetails readDetails(JSONObject json) throws JSONException {
        ShowDetails details = new ShowDetails();
        details.id = json.optInt("id");
        // optString with a null fallback gives null for a missing key, unlike optInt, which gives
        // 0 for id, year and numbers.
        details.title = json.optString("title", null);
        details.genres = json.optString("genres", null);
        details.tags = json.optString("tags", null);
        details.rating = json.optString("rating", null);
        details.year = json.optInt("year");
        details.catchupId = json.optString("catchupId", null);
        details.extraInfo = json.optString("extraInfo", null);
        details.adult = json.has("adult") ? json.optBoolean("adult") : null;
        details.images = readImages(json.optJSONArray("images"));
        // A missing "seasons" key leaves seasons null, while an empty array gives an empty list;
        // episodes follow the same rule.
        JSONArray seasons = json.optJSONArray("seasons");
        if (seasons != null) {
            details.seasons = new ArrayList<>();
            for (int i = 0; i < seasons.length(); i++) {
                // getJSONObject throws JSONException for an element that is not an object, and the
                // caller's catch handles it.
                JSONObject s = seasons.getJSONObject(i);
                Season season = new Season();
                season.number = s.optInt("number");
                season.title = s.optString("title", null);
                JSONArray episodes = s.optJSONArray("episodes");
                if (episodes != null) {
                    season.episodes = new ArrayList<>();
                    for (int j = 0; j < episodes.length(); j++) {
                        JSONObject e = episodes.getJSONObject(j);
                        Episode episode = new Episode();
                        episode.id = e.optInt("id");
                        episode.number = e.optInt("number");
                        episode.title = e.optString("title", null);
                        episode.images = readImages(e.optJSONArray("images"));
                        season.episodes.add(episode);
                    }
                }
                details.seasons.add(season);
            }
        }
        return details;
    }

    private static List<Image> readImages(JSONArray array) throws JSONException {
        // A missing images array gives null rather than an empty list. An image without a "url"
        // key is still added, with a null url.
        if (array == null) {
            return null;
        }
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Image image = new Image();
            image.url = array.getJSONObject(i).optString("url", null);
            images.add(image);
        }
        return images;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
