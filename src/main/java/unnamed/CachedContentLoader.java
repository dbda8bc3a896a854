/*
 * A Function0 that does one of two jobs, chosen by which constructor built it. Mode 0 starts a
 * channel logo change by posting a loader action through Clock, with the storage backend for the
 * channel and a TaskDispatcher3 built from the activity, paste callback, logo URL and callback.
 * Mode 1 loads text for a CachedTextRequest. It first restores the request's saved timestamp, then
 * reuses a fresh on-disk copy keyed by the URL's SHA-256 digest. Otherwise it fetches from a
 * subtitle source, a netfs server, a local file or HTTP, caches and delivers non-blank text, and
 * on a failed or blank fetch clears the request's pending list.
 */
package unnamed;

import kotlin.Result;
import kotlin.text.Charsets;

import kotlin.io.FilesKt;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileWriter;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import okhttp3.Headers;

import studio.daldefen.ottnavigator.App;

public final class CachedContentLoader implements Function0 {
    public final Object holder;
    public final String url;
    public final Object extra;
    public final Object callback;
    public final Object listener;
    /**
     * Selects the branch in invoke: 0 from the logo constructor, anything else from the
     * text-request constructor; the shared Object fields are cast back to that constructor's
     * parameter types.
     */
    public final int variant;

    public CachedContentLoader(final Activity activity, final UrlComponents channelInfo, final Function0 logoChanging, final RecordingConfig pasteCallback, final String logoUrl) {
        this.variant = 0;
        this.holder = activity;
        this.extra = channelInfo;
        this.callback = logoChanging;
        this.listener = pasteCallback;
        this.url = logoUrl;
    }

    /**
     * Reuses the shared fields: headers go into extra, the Accept-Language value into callback and
     * the user agent into listener.
     */
    public CachedContentLoader(final CachedTextRequest cacheEntry, final String url, final Map headers, final String acceptLanguage, final String userAgent) {
        this.variant = 1;
        this.holder = cacheEntry;
        this.url = url;
        this.extra = headers;
        this.callback = acceptLanguage;
        this.listener = userAgent;
    }

    @Override
    public Object invoke() {
        try {
            switch (variant) {
            case 0: {
                Activity activity = (Activity) holder;
                UrlComponents channelInfo = (UrlComponents) extra;
                Function0 logoChanging = (Function0) callback;
                RecordingConfig pasteCallback = (RecordingConfig) listener;
                final String logoUrl = url;
                EmptyLists args = EmptyLists.INSTANCE;
                TaskDispatcher3 dispatcher = new TaskDispatcher3(activity, pasteCallback, logoUrl, logoChanging);
                // The storage backend resolved for this channel is handed to the posted action
                // together with the dispatcher and callback.
                RemoteStorage fileSystem = NetFsServers.getFileSystem(channelInfo);
                Clock.post(new ChannelLoaderAction(fileSystem, args, activity, channelInfo, dispatcher, logoChanging));
                return Unit.INSTANCE;
            }
            default: {
                CachedTextRequest cacheEntry = (CachedTextRequest) holder;
                String url = this.url;
                Map headers = (Map) extra;
                String acceptLanguage = (String) callback;
                String userAgent = (String) listener;
                // Both cancelled checks keep a cancelled request's timestamp untouched; a missing
                // file, unreadable text or a non-number leaves it as it was.
                if (!cacheEntry.cancelled) {
                    File timestampFile = cacheEntry.file();
                    if (timestampFile != null) {
                        Object parsed;
                        try {
                            parsed = NumberParser.parseLongOrNull(StringUtils.trim(FilesKt.readText(timestampFile, Charsets.UTF_8)).toString());
                        } catch (Throwable e) {
                            // A read or parse failure becomes a Result.Failure, which the cast
                            // below turns into null.
                            parsed = new Result.Failure(e);
                        }
                        Number timestamp = (Long) (parsed instanceof Result.Failure ? null : parsed);
                        if (timestamp != null) {
                            long value = timestamp.longValue();
                            if (!cacheEntry.cancelled) {
                                cacheEntry.timestamp = value;
                            }
                        }
                    }
                }

                Context context = App.context;
                File cacheDir = context.getCacheDir();
                // The file name comes from the URL's SHA-256 digest written as two lowercase hex
                // digits per byte and ending in .cc, so the same URL always maps to the same cache
                // file.
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.getBytes(CharsetHolder.TEXT_CHARSET));
                StringBuilder builder = new StringBuilder();
                builder.append("");
                int count = 0;
                for (byte part : digest) {
                    if (++count > 1) {
                        builder.append("");
                    }
                    // %02x keeps leading zeros and formats a Byte as unsigned, so 10 becomes 0a
                    // and -1 becomes ff.
                    builder.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(part)}, 1)));
                }
                builder.append("");
                String fileName = builder.toString().concat(".cc");
                File cacheFile = new File(cacheDir, fileName);
                // Computed once because it decides both expiry and which source the text is
                // fetched from.
                boolean isSubtitle = StringAffixes.startsWith(url, "opensubtitles://", false);

                // An empty cache file counts as a miss. Example: a file last modified at T stays
                // fresh while T + 86,400,000 ms is not earlier than the current time shifted by
                // Clock.offset.
                if (cacheFile.exists() && cacheFile.length() > 0L) {
                    // Cached text is reused for one day; subtitles never expire
                    boolean expired = !isSubtitle
                            && cacheFile.lastModified() + 86400000L < System.currentTimeMillis() + Clock.offset;
                    if (!expired) {
                        try {
                            cacheEntry.deliver(FilesKt.readText(cacheFile, Charsets.UTF_8));
                            return Unit.INSTANCE;
                        } catch (Exception e) {
                            // A cached copy that cannot be read or delivered is logged and
                            // deleted, and control falls through to fetch the text again.
                            Clock.logError(e, null);
                            cacheFile.delete();
                        }
                    }
                }

                String content;
                try {
                    if (isSubtitle) {
                        content = SubtitleSource.fetch(StringUtils.removePrefix(url, "opensubtitles://"));
                    } else if (StringAffixes.startsWith(url, "netfs://", false)) {
                        // A null result from the netfs server leaves content null, which clears
                        // the pending list below.
                        byte[] bytes = NetFsServers.readFileBytes(url);
                        if (bytes != null) {
                            content = TextDecoder.decodeBytes(acceptLanguage, null, userAgent, bytes);
                        } else {
                            content = null;
                        }
                    } else {
                        HttpUtils http = HttpUtils.INSTANCE;
                        if (HttpUtils.isFileUrl(url)) {
                            String path = !StringUtils.startsWithChar(url, '/') ? Uri.parse(url).getPath() : url;
                            byte[] bytes = FilesKt.readBytes(new File(path));
                            content = TextDecoder.decodeBytes(acceptLanguage, null, userAgent, bytes);
                        } else {
                            ChannelInfo body = new ChannelInfo();
                            // After the call, body.value is read as the downloaded bytes; if
                            // nothing was assigned to it, content stays null.
                            HttpResult result = http.streamResource(url, headers, new AssignCallback(body, 0));
                            Headers responseHeaders = result.headers;
                            String contentType;
                            String afterCharset;
                            String charset;
                            // The charset is the text between charset= and the next semicolon,
                            // e.g. text/html; charset=windows-1251; x=1 gives windows-1251; a
                            // missing header, no charset= or a blank value passes null to the
                            // decoder.
                            if (responseHeaders == null || (contentType = responseHeaders.get("Content-Type")) == null
                                    || (afterCharset = StringUtils.substringAfter(contentType, "charset=", "")) == null
                                    || (charset = StringUtils.substringBefore(';', afterCharset, afterCharset)) == null
                                    || StringUtils.isBlank(charset)) {
                                charset = null;
                            }
                            byte[] bytes = (byte[]) body.value;
                            if (bytes != null) {
                                int statusCode = result.statusCode;
                                // Only 2xx responses are decoded; a 404 body is dropped even when
                                // bytes arrived, so error pages are not cached.
                                if (200 > statusCode || statusCode >= 300) {
                                    bytes = null;
                                }
                                if (bytes != null) {
                                    content = TextDecoder.decodeBytes(acceptLanguage, charset, userAgent, bytes);
                                } else {
                                    content = null;
                                }
                            } else {
                                content = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    Clock.logError(e, null);
                    content = null;
                }

                // Blank text counts as a failure, so whitespace-only responses are neither cached
                // nor delivered.
                if (content != null && !StringUtils.isBlank(content)) {
                    try {
                        // A write failure is only logged: the text is still delivered below, it is
                        // just not served from disk next time.
                        FileWriter writer = new FileWriter(cacheFile);
                        try {
                            writer.write(content);
                        } catch (Throwable e) {
                            Closeables.closeFinally(writer, e);
                            throw e;
                        }
                        writer.close();
                    } catch (Exception e) {
                        Clock.logError(e, null);
                    }

                    try {
                        // Posted whenever non-blank text was fetched, even if the write failed; a
                        // failure to post does not block delivery.
                        Clock.post(new DiskCache2(8));
                    } catch (Exception e) {
                        Clock.logError(e, null);
                    }
                    cacheEntry.deliver(content);
                } else {
                    // On failure nothing is delivered; whatever waited in pending is dropped.
                    cacheEntry.pending.clear();
                }
                return Unit.INSTANCE;
            }
            }
        } catch (Throwable t) {
            // Rethrows any Throwable unwrapped, checked ones included, although invoke declares
            // none.
            throw sneakyThrow(t);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that declares none; it
     * always throws, and the return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
