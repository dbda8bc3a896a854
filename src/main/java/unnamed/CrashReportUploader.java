/*
 * Uploads stored crash reports as multipart HTTP requests. upload reads the description JSON,
 * adding tags when a tags file exists, and the data file, plus optional thread-dump and log files.
 * report.type picks the part names, the endpoint and the type, format and severity texts, and the
 * crash token goes in as a query parameter. The request goes through TracerState's HTTP client,
 * and a JSON reply is passed to TracerState.handleResponse. uploadAll sends a list of reports,
 * attaching drained drop records to the first one only. It deletes each report directory once
 * upload returns and gives drops back to the store when an upload throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReportUploader {
    /** Where reports go: the tracer service by default; a test points it at a local server. */
    public static final Settings2<String> apiUrl = new Settings2<>("tracer_api_url", "https://sdk-api.apptracer.ru");

    /**
     * collection holds DropRecord items; null or empty sends no drops part. Any checked exception
     * from reading files, JSON or HTTP escapes unchanged through rethrow.
     */
    public static void upload(CrashReport report, Collection collection) {
        try {
            String authToken;
            byte[] logData;
            byte[] threadsData;
            TracerState tracer = TracerState.INSTANCE;
            authToken = TracerState.crashToken();
            // Without a crash token nothing is sent and the method returns normally, so uploadAll
            // still deletes the report directory.
            if (authToken == null) {
                FileLogger logger = FileLogger.INSTANCE;
            } else {
                JSONObject crashJson;
                String crashText;
                File file = new File(report.descriptionPath);
                // A missing description file also returns normally with nothing sent.
                if (!file.exists()) {
                    FileLogger logger = FileLogger.INSTANCE;
                } else {
                    String jsonText = FilesKt.readText(file, Charsets.UTF_8);
                    File file1 = new File(report.tagsPath);
                    if (!file1.exists()) {
                        file1 = null;
                    }
                    String tagsText;
                    if (file1 != null) {
                        tagsText = FilesKt.readText(file1, Charsets.UTF_8);
                    } else {
                        tagsText = null;
                    }
                    crashJson = new JSONObject(jsonText);
                    if (tagsText != null) {
                        // The tags file must hold JSON array text, or new JSONArray throws
                        // JSONException and the upload fails.
                        crashJson.put("tags", new JSONArray(tagsText));
                    }
                    crashText = crashJson.toString();
                    File file2 = new File(report.dataPath);
                    // The data file is read with no exists check, unlike the thread-dump and log
                    // files.
                    byte[] crashBytes = CodeValidator.readBytes(file2);
                    File file3 = new File(report.threadsPath);
                    if (file3.exists()) {
                        threadsData = CodeValidator.readBytes(file3);
                    } else {
                        threadsData = null;
                    }
                    File file4 = new File(report.logsPath);
                    if (file4.exists()) {
                        logData = CodeValidator.readBytes(file4);
                    } else {
                        logData = null;
                    }
                    String dropsText = null;
                    if (collection != null) {
                        // An empty collection is treated like null.
                        if (collection.isEmpty()) {
                            collection = null;
                        }
                        if (collection != null) {
                            JSONArray dropsArray = new JSONArray();
                            // Each drop becomes an object with event, reason and count.
                            for (DropRecord drop : (Collection<DropRecord>) collection) {
                                JSONObject droppedEntry = new JSONObject();
                                droppedEntry.put("event", drop.event);
                                droppedEntry.put("reason", drop.reason);
                                droppedEntry.put("count", drop.count);
                                dropsArray.put(droppedEntry);
                            }
                            dropsText = dropsArray.toString();
                        }
                    }
                    // Example: type 9 gives reportKind - 1 = 8, so the part is "file", the file
                    // name is "file.gzip" and the endpoint is uploadNative. Type 10 gives
                    // uploadAnr, and type 1 gives "stackTrace", "stack.gzip" and api/crash/upload.
                    int reportKind = report.type;
                    // These three switches test reportKind - 1. The type, format and severity
                    // switches below test the raw reportKind (and throw for a kind outside 1 to 10).
                    String fileFieldName = switch (reportKind - 1) {
                        case 8, 9 -> "file";
                        default -> "stackTrace";
                    };
                    String fileName = switch (reportKind - 1) {
                        case 8, 9 -> "file.gzip";
                        default -> "stack.gzip";
                    };
                    String endpointPath = switch (reportKind - 1) {
                        case 8 -> "api/crash/uploadNative";
                        case 9 -> "api/crash/uploadAnr";
                        default -> "api/crash/upload";
                    };
                    TracerState configTracer = TracerState.INSTANCE;
                    Object token = TracerState.configs().get(TracerConfigKeys.PARAMS);
                    TracerParams paramsHolder;
                    if (token instanceof TracerParams) {
                        paramsHolder = (TracerParams) token;
                    } else {
                        paramsHolder = null;
                    }
                    if (paramsHolder != null) ;
                    else {
                        new ParamsBuilder().build();
                    }
                    // The base comes from apiUrl; the endpoint path is appended as already encoded
                    // and the token is added as crashToken.
                    String url = Uri.parse(apiUrl.get(true))
                            .buildUpon()
                            .appendEncodedPath(endpointPath)
                            .appendQueryParameter("crashToken", authToken)
                            .toString();
                    MultipartBuilder multipartBuilder = new MultipartBuilder();
                    // A type outside 1 to 10 throws NullPointerException before any request is
                    // sent; uploadAll catches it and keeps that report directory.
                    String reportType = switch (reportKind) {
                        case 1 -> "CRASH";
                        case 2, 3, 4, 5, 6, 7, 8 -> "NON_FATAL";
                        case 9 -> "MINIDUMP";
                        case 10 -> "ANR";
                        default -> throw new NullPointerException();
                    };
                    multipartBuilder.addText("type", reportType);
                    String format = switch (reportKind) {
                        case 1, 2, 3, 4, 5, 6, 7, 8 -> "JVM_STACKTRACE";
                        case 9 -> "MINIDUMP";
                        case 10 -> "ANDROID_ANR";
                        default -> throw new NullPointerException();
                    };
                    multipartBuilder.addText("format", format);
                    // ANR (10) maps to null, so no severity part is added.
                    String severity = switch (reportKind) {
                        case 1, 9 -> "CRASH";
                        case 2 -> "NON_FATAL";
                        case 3 -> "FATAL";
                        case 4 -> "ERROR";
                        case 5 -> "WARNING";
                        case 6 -> "NOTICE";
                        case 7 -> "INFO";
                        case 8 -> "DEBUG";
                        case 10 -> null;
                        default -> throw new NullPointerException();
                    };
                    if (severity != null) {
                        multipartBuilder.addText("severity", severity);
                    }
                    // The data bytes are always attached, under the field and file names chosen
                    // from the type.
                    multipartBuilder.addFile(fileFieldName, fileName,
                            new ByteArrayBody("application/octet-stream", crashBytes));
                    Charset utf8 = CharsetHolder.UTF_8;
                    byte[] crashTextBytes = crashText.getBytes(utf8);
                    // The description JSON, with any tags added, goes as the uploadBean part with
                    // no file name.
                    multipartBuilder.addFile("uploadBean", null,
                            new ByteArrayBody("application/json; charset=utf-8", crashTextBytes));
                    if (threadsData != null) {
                        multipartBuilder.addFile("threadDump", "threads.gzip",
                                new ByteArrayBody("application/octet-stream", threadsData));
                    }
                    if (logData != null) {
                        multipartBuilder.addFile("logs", "logs.gzip",
                                new ByteArrayBody("application/octet-stream", logData));
                    }
                    if (dropsText != null) {
                        byte[] dropsBytes = dropsText.getBytes(utf8);
                        multipartBuilder.addFile("drops", "drops.json",
                                new ByteArrayBody("application/json", dropsBytes));
                    }
                    UploadRequest request = new UploadRequest(url, multipartBuilder.build());
                    UploadResponse response = ((Interceptor2) TracerState.httpClient.getValue()).intercept(request);
                    try {
                        int responseCode = response.code;
                        ByteArrayBody responseBody = response.body;
                        String responseMessage = response.message;
                        String responseText = new String(responseBody.body, utf8);
                        JSONObject responseJson;
                        try {
                            // Only a body starting with "{" is parsed, and a JSONException is
                            // swallowed, so an odd body never fails the upload.
                            if (!StringAffixes.startsWith(responseText, "{", false)) {
                                FileLogger logger = FileLogger.INSTANCE;
                                responseJson = null;
                            } else {
                                responseJson = new JSONObject(responseText);
                            }
                        } catch (JSONException e) {
                            responseJson = null;
                        }
                        if (responseJson != null) {
                            String reportName = "CRASH_REPORT";
                            // Any parsed JSON reply is handed on, whatever the status code.
                            TracerState.handleResponse(responseJson, reportName, null);
                        }
                        // A non-200 status is only logged and throws nothing, so uploadAll still
                        // deletes the report.
                        if (responseCode == 200) {
                            FileLogger logger = FileLogger.INSTANCE;
                            Unit unit = Unit.INSTANCE;
                        } else {
                            Log.e("Tracer", responseMessage + " , " + responseText);
                        }
                    } catch (Throwable e) {
                        // Closes the response with the failure attached, then rethrows it. The
                        // normal path closes the response just below.
                        try {
                            throw e;
                        } finally {
                            Closeables.closeFinally(response, e);
                        }
                    }
                    Closeables.closeFinally(response, null);
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions leave as they are, without a wrapper.
            throw rethrow(undeclared);
        }
    }

    public static void uploadAll(List list) {
        list.size();
        for (int idx = 0; idx < list.size(); ++idx) {
            CrashReport report = (CrashReport) list.get(idx);
            Collection<DropRecord> drops = null;
            // Drops are drained once and attached only to index 0, so each record is sent at most
            // once per call.
            if (idx == 0) {
                TracerState tracer = TracerState.INSTANCE;
                drops = TracerState.dropStore().drain();
            }

            try {
                upload(report, drops);
                report.getClass();
                // Runs whenever upload returns, including its early returns with nothing sent.
                FilesKt.deleteRecursively(new File(report.directory));
            } catch (Throwable e) {
                // On any failure the directory is left in place; drops exist only for index 0 and
                // are put back into the store.
                if (drops != null) {
                    TracerState tracer = TracerState.INSTANCE;
                    TracerState.dropStore().putBack(drops);
                }
            }

        }

    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchecked and unwrapped. The
     * return type lets callers write `throw rethrow(...)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
