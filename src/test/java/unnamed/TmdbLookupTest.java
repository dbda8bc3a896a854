package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TMDB is out of reach, so the setting tmdb_api_url points TmdbLookup at a server on
 * 127.0.0.1. A title search picks the result within a year of the asked year and loads its
 * details with credits; the answer is kept in the file cache, so a second lookup asks nothing.
 * Waits here until TmdbLookup's helpers (ActionDispatcher's HTTP case, ActionHandler2, Codec,
 * EpgProgram, LocaleHelper...) are in the build; then it moves to src/test/java.
 */
@RunWith(RobolectricTestRunner.class)
public class TmdbLookupTest {
    private HttpServer server;
    private int requests;

    @Before
    public void startServer() throws Exception {
        Settings2.Store.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests++;
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            String body;
            if (path.equals("/search/movie") && query.contains("api_key=KEY") && query.contains("query=Heat")) {
                body = "{\"results\":[{\"id\":5,\"release_date\":\"1986-01-01\"},{\"id\":949,\"release_date\":\"1995-12-15\"}]}";
            } else if (path.equals("/movie/949") && query.contains("append_to_response=credits")) {
                body = "{\"overview\":\"A heist.\",\"poster_path\":\"/p.jpg\",\"backdrop_path\":\"/b.jpg\",\"vote_average\":7.9,"
                        + "\"release_date\":\"1995-12-15\",\"genres\":[{\"name\":\"Crime\"}],"
                        + "\"credits\":{\"cast\":[{\"name\":\"Al Pacino\"},{\"name\":\" \"}],"
                        + "\"crew\":[{\"job\":\"Director\",\"name\":\"Michael Mann\"},{\"job\":\"Writer\",\"name\":\"Someone\"}]}}";
            } else if (path.equals("/tv/949") && query.contains("api_key=KEY")) {
                body = "{\"overview\":\"Another show under the same number.\",\"first_air_date\":\"2001-01-01\"}";
            } else {
                body = "{\"status_code\":34,\"status_message\":\"not found\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Settings2.AnalyticsLogger.put(Settings2.Companion, TmdbLookup.apiUrl,
                "http://127.0.0.1:" + server.getAddress().getPort());
        LocaleHelper.cachedLanguage = "en";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void titleSearchUsesTheLocalServerAndCachesTheDetails() throws Exception {
        // the first result within a year of the asked one wins: 1996 takes 1995, not 1986
        TmdbSearchResult found = TmdbLookup.searchMetadata("KEY", "Heat", 1996, false);
        assertNotNull(found);
        assertEquals("949", found.tmdbId);
        assertEquals(1995, found.year);
        assertEquals("https://image.tmdb.org/t/p/w500/p.jpg", found.posterUrl);
        assertEquals(Arrays.asList("Al Pacino"), found.actors);
        assertEquals(Arrays.asList("Michael Mann"), found.directors);

        // a lookup by id keeps its answer in the file cache: the second one asks nothing
        TmdbData loaded = TmdbLookup.searchByTitle("KEY", "949", 0, 0, false);
        assertEquals("A heist.", loaded.overview);
        int asked = requests;
        TmdbData cached = TmdbLookup.searchByTitle("KEY", "949", 0, 0, false);
        assertEquals("A heist.", cached.overview);
        assertEquals(Arrays.asList("Crime"), cached.genres);
        assertEquals(asked, requests);
    }

    @Test
    public void aMoviesLookupSendsTheStoredKeyAndAsksForTheMovie() throws Exception {
        // the settings row "tmdb key" stores EPG; a VOD movie (no Show: flag true, as
        // DescriptionUpdateTask and ArgTask 21 pass it) is looked up by its TMDB id as a movie
        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.EPG, "KEY");
        EpgProgram movie = new EpgProgram();
        movie.description = "949";
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        TmdbLookup.enrichItem(movie, true, () -> {
            done.countDown();
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(true, done.await(10, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals("A heist.", movie.catchupId);
    }

    @Test
    public void badIdsGiveNothingWithoutAsking() {
        assertNull(TmdbLookup.findByImdbId(0, "KEY", 0, "tt12a"));
        assertNull(TmdbLookup.searchByTitle("KEY", "12x", 0, 0, false));
        assertEquals(0, requests);
    }
}
