/*
 * Exercises CrashReportUploader.uploadAll against a local HttpServer. The server records the
 * request path, query and body and answers with the status held in the status field: a JSON body
 * for 200 and "busy" otherwise. startServer initialises the settings store, points the upload URL
 * setting at the server and stores the crash token, so uploads in these tests reach this server.
 * saveReport writes a report directory with a description and a data file holding a stack trace,
 * has the tags file saved, and returns a CrashReport naming those paths.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The tracer host is out of reach, so the setting tracer_api_url points CrashReportUploader
 * at a server on 127.0.0.1. A saved report goes up as one multipart POST and its directory is
 * removed; an error status is logged, and a broken connection keeps the report for a later try.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportUploadTest {
    private HttpServer server;
    /**
     * The handler reads this on each request; the second test sets it to 500 before uploading, to
     * get an error answer.
     */
    private int status = 200;
    private String query;
    private String body;

    @Before
    public void startServer() throws Exception {
        Settings2.Store.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Kept as path?query so the first test can check the endpoint and the crashToken
            // parameter in one string.
            query = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
            }
            byte[] answer = (status == 200 ? "{\"ok\":true}" : "busy").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        Settings2.AnalyticsLogger.put(Settings2.Companion, CrashReportUploader.apiUrl,
                "http://127.0.0.1:" + server.getAddress().getPort());
        Settings2.AnalyticsLogger.put(Settings2.Companion, TracerState.crashTokenSetting, "TOKEN");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private CrashReport saveReport(String name) {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        dir.mkdirs();
        FilesKt.writeText(new File(dir, "description"), "{\"id\":\"r1\"}", Charsets.UTF_8);
        // the tags file as the tracer saves it (TaskRunnable7 kind 7), in its cache folder
        TraceLoader tags = new TraceLoader(RuntimeEnvironment.getApplication());
        tags.tags.put("device", "tv");
        new TaskRunnable7(7, tags).run();
        // Built by hand to match where the task above saves the tags; it lies outside the report
        // directory.
        String tagsPath = RuntimeEnvironment.getApplication().getCacheDir() + "/tracer/tags";
        FilesKt.writeText(new File(dir, "data"),
                CrashReporter.stackTraceToString(new IllegalStateException("boom")), Charsets.UTF_8);
        // The threads and logs paths are named but never written; the first test expects no
        // threadDump part in the body when that file is absent.
        return new CrashReport(dir.getPath(), 1, dir + "/description", tagsPath, dir + "/data",
                dir + "/threads", dir + "/logs");
    }

    @Test
    public void savedReportIsPostedToTheLocalServerThenRemoved() {
        CrashReport report = saveReport("r1");
        CrashReportUploader.uploadAll(Collections.singletonList(report));
        assertEquals("/api/crash/upload?crashToken=TOKEN", query);
        // Multipart form: the field named type carries CRASH, and the stack goes up as a file part
        // named stack.gzip.
        assertTrue(body.contains("name=\"type\"\r\n\r\nCRASH"));
        assertTrue(body.contains("filename=\"stack.gzip\""));
        assertTrue(body.contains("java.lang.IllegalStateException: boom"));
        // The description JSON gains a tags array built from the tags file, with each tag as a
        // key/value object.
        assertTrue(body.contains("{\"id\":\"r1\",\"tags\":[{\"key\":\"device\",\"value\":\"tv\"}]}"));
        assertFalse(body.contains("threadDump"));
        assertFalse(new File(report.directory).exists());
    }

    @Test
    public void failingServerIsLoggedAndBrokenConnectionKeepsTheReport() {
        status = 500;
        CrashReport answered = saveReport("r2");
        CrashReportUploader.uploadAll(Collections.singletonList(answered));
        // The logged message ends with the server's answer body, here busy, after a comma.
        assertTrue(ShadowLog.getLogsForTag("Tracer").get(0).msg.endsWith(" , busy"));
        // an error status is an answer: the report is not kept
        assertFalse(new File(answered.directory).exists());

        // Stopping the server while the URL still names its port makes the next upload fail at
        // connection, so only the description file's survival is checked.
        server.stop(0);
        CrashReport unsent = saveReport("r3");
        CrashReportUploader.uploadAll(Collections.singletonList(unsent));
        assertTrue(new File(unsent.descriptionPath).exists());
    }
}
